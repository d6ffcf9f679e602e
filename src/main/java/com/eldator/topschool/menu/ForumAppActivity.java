package com.eldator.topschool.menu;

/**
 * The school forum page for the user.
 */
public class ForumAppActivity extends SchoolWebViewActivity {

    @Override
    protected String pageUrl() {
        // Without a user id this is the common www portal's forum.
        return schoolPage("forum");
    }

    @Override
    protected String screenTitle() {
        return "Forum";
    }
}
