package com.eldator.topschool.menu;

/**
 * The user's attendance page on the school portal (drawer and dashboard attendance).
 */
public class AttendanceWebViewActivity extends SchoolWebViewActivity {

    @Override
    protected String pageUrl() {
        // Without a user this shows the common portal's page instead of the user's.
        return schoolPage("attendance");
    }

    @Override
    protected String screenTitle() {
        return "Attendance";
    }
}
