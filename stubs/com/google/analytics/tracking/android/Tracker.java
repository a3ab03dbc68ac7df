// Stand-in for the Google Analytics (Android SDK v2) Tracker: it sends nothing and does no real work beyond logging each call to android.util.Log (tag "GAStandIn").
package com.google.analytics.tracking.android;

import android.util.Log;

public class Tracker {
    private final String trackingId;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void sendEvent(String category, String action, String label, Long value) {
        Log.i("GAStandIn", "sendEvent " + trackingId + " category=" + category + " action=" + action
                + " label=" + label + " value=" + value);
    }

    public void setStartSession(boolean start) {
        Log.i("GAStandIn", "setStartSession " + trackingId + " " + start);
    }
}
