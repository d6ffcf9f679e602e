/*
 * Stand-in for com.google.android.gms.analytics.Tracker (play-services-analytics, not served
 * here). The app only keeps trackers by name (TopSchoolAppContext.getTracker); analytics is not
 * rebuilt, so a tracker has no members.
 */
package com.google.android.gms.analytics;

public class Tracker {
}
