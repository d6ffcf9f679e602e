package com.eldator.topschool.menu;

/**
 * The user's class-test marks page (academic dashboard and dashboard class-test tiles).
 */
public class ClassTestWebViewActivity extends SchoolWebViewActivity {

    @Override
    protected String pageUrl() {
        // The uid query parameter selects whose marks the portal shows; without it, none is sent.
        return schoolPage("class_test");
    }

    @Override
    protected String screenTitle() {
        return "Class Test";
    }
}
