package com.eldator.topschool.assignment;

import com.eldator.topschool.menu.SchoolWebViewActivity;

/**
 * The learning (LMS) site of the user's school; the caller builds its address and passes it in
 * the "learn_url" extra.
 */
public class LearnActivity extends SchoolWebViewActivity {

    @Override
    protected String pageUrl() {
        // This is read on every call and is null when the caller gave no "learn_url".
        return getIntent().getStringExtra("learn_url");
    }

    @Override
    protected String screenTitle() {
        return "Learn";
    }
}
