package com.eldator.topschool.live_stream;

import com.eldator.topschool.menu.SchoolWebViewActivity;

/**
 * The school's live video page (dashboard Live streaming tile).
 */
public class Live_Streaming_SplashScreen extends SchoolWebViewActivity {

    @Override
    protected String pageUrl() {
        // The page name is the same on every portal; only the host differs per user.
        return schoolPage("live_stream");
    }

    @Override
    protected String screenTitle() {
        return "Live Video";
    }
}
