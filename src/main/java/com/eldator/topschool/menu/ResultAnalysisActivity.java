package com.eldator.topschool.menu;

/**
 * The result analysis page for the user (academic dashboard tile).
 */
public class ResultAnalysisActivity extends SchoolWebViewActivity {

    @Override
    protected String pageUrl() {
        // Without a user id this falls back to the common www portal.
        return schoolPage("result_analysis");
    }

    @Override
    protected String screenTitle() {
        return "Result Analysis";
    }
}
