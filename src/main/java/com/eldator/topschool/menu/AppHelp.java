package com.eldator.topschool.menu;

/**
 * The app help page, opened from the drawer and from the login screen's menu (USER_ID may be "" there).
 */
public class AppHelp extends SchoolWebViewActivity {

    @Override
    protected String pageUrl() {
        // With USER_ID "" from the login screen, this resolves to the common www portal.
        return schoolPage("app_help");
    }

    @Override
    protected String screenTitle() {
        return "Help";
    }
}
