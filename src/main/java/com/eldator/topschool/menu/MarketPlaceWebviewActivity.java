package com.eldator.topschool.menu;

/**
 * The market place page; opened from the login screen without a user, and from the dashboard with one.
 */
public class MarketPlaceWebviewActivity extends SchoolWebViewActivity {

    @Override
    protected String pageUrl() {
        // From the login screen there is no user, so no uid is sent and the www host is used.
        return schoolPage("marketplace");
    }

    @Override
    protected String screenTitle() {
        return "Market Place";
    }
}
