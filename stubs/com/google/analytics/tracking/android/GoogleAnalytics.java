// Stand-in for the Google Analytics (Android SDK v2) GoogleAnalytics entry point: it sends nothing and does no real work beyond handing out Trackers that log to android.util.Log (tag "GAStandIn").
package com.google.analytics.tracking.android;

import android.content.Context;

public class GoogleAnalytics {
    private static final GoogleAnalytics INSTANCE = new GoogleAnalytics();

    private GoogleAnalytics() {
    }

    public static GoogleAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public Tracker getTracker(String trackingId) {
        return new Tracker(trackingId);
    }
}
