package com.eldator.topschool.menu;

/**
 * The about page of the user's school (drawer About School).
 */
public class About_School_WebView extends SchoolWebViewActivity {

    @Override
    protected String pageUrl() {
        // The page name follows the school's host, and "?uid=" follows when a user is known.
        return schoolPage("about_school");
    }

    @Override
    protected String screenTitle() {
        return "About School";
    }
}
