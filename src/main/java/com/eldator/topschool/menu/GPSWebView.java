package com.eldator.topschool.menu;

/**
 * The school-bus tracking page for the user (drawer and dashboard bus tile).
 */
public class GPSWebView extends SchoolWebViewActivity {

    @Override
    protected String pageUrl() {
        // The uid parameter picks the user whose bus is tracked; it is omitted without a user.
        return schoolPage("bus_tracking");
    }

    @Override
    protected String screenTitle() {
        return "Bus Tracking";
    }
}
