/*
 * Static helpers that pass straight through to the Google Analytics tracking library, with
 * MonkeyGame.activity as the context. Each tracking call fetches the tracker for the given id, and
 * hits are sent when dispatch is called or on the configured period.
 */
package com.prinotor.game;

import com.google.analytics.tracking.android.GAServiceManager;
import com.google.analytics.tracking.android.GoogleAnalytics;

class GA2Nut {

    static void startSession(String id) {
        GoogleAnalytics.getInstance(MonkeyGame.activity).getTracker(id).setStartSession(true);
    }

    static void sendEvent(String id, String category, String action, String label, int value) {
        // The int value is widened to long for sendEvent.
        GoogleAnalytics.getInstance(MonkeyGame.activity).getTracker(id).sendEvent(category, action, label, (long)value);
    }

	static void dispatch() {
		GAServiceManager.getInstance().dispatch();
	}
	
	static void setDispatchPeriod(int period) {
		GAServiceManager.getInstance().setDispatchPeriod(period);
	}

}
