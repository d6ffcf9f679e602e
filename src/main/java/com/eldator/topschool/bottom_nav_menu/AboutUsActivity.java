package com.eldator.topschool.bottom_nav_menu;

import com.eldator.topschool.menu.SchoolWebViewActivity;

/**
 * The about page of one school of the account list; the row passes the school's id in the
 * "school_id" extra (no user).
 */
public class AboutUsActivity extends SchoolWebViewActivity {

    @Override
    protected String pageUrl() {
        return "https://www.schoolportal.example/about_us?sid=" + getIntent().getStringExtra("school_id");
    }

    @Override
    protected String screenTitle() {
        return "About Us";
    }
}
