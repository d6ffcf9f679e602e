package com.eldator.topschool.menu;

/**
 * The school's document repository page for the user.
 */
public class DocRepoWebView extends SchoolWebViewActivity {

    @Override
    protected String pageUrl() {
        // The uid parameter is appended only when the caller passed a user.
        return schoolPage("doc_repository");
    }

    @Override
    protected String screenTitle() {
        return "Document Repository";
    }
}
