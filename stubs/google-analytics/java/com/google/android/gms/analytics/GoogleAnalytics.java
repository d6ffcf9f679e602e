/*
 * Stand-in for com.google.android.gms.analytics.GoogleAnalytics (play-services-analytics, whose
 * implementation no registry here serves). Analytics is a Google service and is not rebuilt: this
 * plain stand-in hands out trackers and accepts the activity start and stop reports, sending
 * nothing anywhere, so that the app's code runs.
 */
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /** A tracker configured by an XML resource (R.xml.app_tracker). */
    public Tracker newTracker(int configResId) {
        // The resource is ignored; the real method reads that tracker XML.
        return new Tracker();
    }

    /** A tracker for a property id such as "UA-00000000-0". */
    public Tracker newTracker(String trackingId) {
        return new Tracker();
    }

    public void reportActivityStart(Activity activity) {
    }

    public void reportActivityStop(Activity activity) {
    }
}
