package com.eldator.topschool.articles;

import com.eldator.topschool.menu.SchoolWebViewActivity;

/**
 * The articles page of the school portal (drawer and dashboard Articles).
 */
public class ArticlesWebView extends SchoolWebViewActivity {

    @Override
    protected String pageUrl() {
        // SchoolWebViewActivity.schoolPage resolves the "articles" path against the school portal.
        return schoolPage("articles");
    }

    @Override
    protected String screenTitle() {
        return "Articles";
    }
}
