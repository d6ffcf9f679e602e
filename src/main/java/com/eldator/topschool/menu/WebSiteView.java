package com.eldator.topschool.menu;

/**
 * The school's website, the root of the user's school portal.
 */
public class WebSiteView extends SchoolWebViewActivity {

    @Override
    protected String pageUrl() {
        return schoolPage("");
    }

    @Override
    protected String screenTitle() {
        return "Website";
    }
}
