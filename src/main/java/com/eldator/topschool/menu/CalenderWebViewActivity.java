package com.eldator.topschool.menu;

/**
 * The school calendar page for the user (drawer and dashboard calendar).
 */
public class CalenderWebViewActivity extends SchoolWebViewActivity {

    @Override
    protected String pageUrl() {
        // The school comes from the user's config row, so each user sees their own school's
        // calendar.
        return schoolPage("calendar");
    }

    @Override
    protected String screenTitle() {
        return "Calendar";
    }
}
