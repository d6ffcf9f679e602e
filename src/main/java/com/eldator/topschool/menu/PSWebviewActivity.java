package com.eldator.topschool.menu;

/**
 * The PSchool page; its callers pass no user.
 */
public class PSWebviewActivity extends SchoolWebViewActivity {

    @Override
    protected String pageUrl() {
        // With no user passed, this resolves to the common www portal page.
        return schoolPage("pschool");
    }

    @Override
    protected String screenTitle() {
        return "PSchool";
    }
}
