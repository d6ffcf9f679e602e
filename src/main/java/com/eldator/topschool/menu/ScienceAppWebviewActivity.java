package com.eldator.topschool.menu;

import android.net.Uri;

/**
 * The science app page, offered to classes 8 to 10 only; the caller passes the class name (the
 * part before the first "-") in the "CLASS_NAME" extra, which goes on to the page.
 */
public class ScienceAppWebviewActivity extends SchoolWebViewActivity {

    @Override
    protected String pageUrl() {
        String className = getIntent().getStringExtra("CLASS_NAME");
        String page = schoolPage("science_app");
        // Without a class name the plain page opens with no class parameter.
        if (className == null) {
            return page;
        }
        // schoolPage adds "?uid=" only for a user, so the separator depends on it. For example,
        // "...science_app?uid=42&class=9", or "...science_app?class=9" without a user.
        return page + (page.contains("?") ? "&" : "?") + "class=" + Uri.encode(className);
    }

    @Override
    protected String screenTitle() {
        return "Science App";
    }
}
