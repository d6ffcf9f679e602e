package com.eldator.topschool.menu;

/**
 * The quiz page for the user (academic dashboard tile).
 */
public class QuizActivity extends SchoolWebViewActivity {

    @Override
    protected String pageUrl() {
        // The uid parameter is added only when the caller passed a user.
        return schoolPage("quiz");
    }

    @Override
    protected String screenTitle() {
        return "Quiz";
    }
}
