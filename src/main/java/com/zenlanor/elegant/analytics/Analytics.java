package com.zenlanor.elegant.analytics;

import android.util.Log;

/**
 * The app's event log: each event is written to the system log.
 */
public final class Analytics {

    private static final Analytics INSTANCE = new Analytics();

    public static Analytics getInstance() {
        return INSTANCE;
    }

    public static void logEvent(String event) {
        // Written at info level under the tag "Analytics"; the event is not sent anywhere.
        Log.i("Analytics", event);
    }
}
