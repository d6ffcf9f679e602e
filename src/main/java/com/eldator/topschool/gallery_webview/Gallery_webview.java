package com.eldator.topschool.gallery_webview;

import com.eldator.topschool.menu.SchoolWebViewActivity;

/**
 * The school gallery page of the user's portal (dashboard gallery tile).
 */
public class Gallery_webview extends SchoolWebViewActivity {

    @Override
    protected String pageUrl() {
        // Without a user id this opens the common portal's gallery, not a school's.
        return schoolPage("gallery");
    }

    @Override
    protected String screenTitle() {
        return "Gallery";
    }
}
