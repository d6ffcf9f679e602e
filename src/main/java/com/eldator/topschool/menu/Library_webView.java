package com.eldator.topschool.menu;

/**
 * The school library page for the user.
 */
public class Library_webView extends SchoolWebViewActivity {

    @Override
    protected String pageUrl() {
        // The host comes from the user's SCHOOL_URL_KEY_INFO config row, or "www" without one.
        return schoolPage("library");
    }

    @Override
    protected String screenTitle() {
        return "Library";
    }
}
