// Stand-in for the Google Analytics (Android SDK v2) GAServiceManager: it sends nothing and does no real work beyond logging dispatch and setDispatchPeriod calls to android.util.Log (tag "GAStandIn").
package com.google.analytics.tracking.android;

import android.util.Log;

public class GAServiceManager {
    private static final GAServiceManager INSTANCE = new GAServiceManager();

    private GAServiceManager() {
    }

    public static GAServiceManager getInstance() {
        return INSTANCE;
    }

    public void dispatch() {
        Log.i("GAStandIn", "dispatch");
    }

    public void setDispatchPeriod(int seconds) {
        Log.i("GAStandIn", "setDispatchPeriod " + seconds);
    }
}
