package com.eldator.topschool.menu;

/**
 * The career explorer page (academic dashboard tile).
 */
public class CareerExplorerActivity extends SchoolWebViewActivity {

    @Override
    protected String pageUrl() {
        // Without a user id this falls back to the common www portal.
        return schoolPage("career_explorer");
    }

    @Override
    protected String screenTitle() {
        return "Career Explorer";
    }
}
