package com.calsalin.weather.analytics;

import android.content.Context;

import com.calsalin.weather.base.DapLogger;

/**
 * The SDK's page statistics, written to the log.
 */
public class Analytics {

    /**
     * Every event shares this tag, so all page statistics can be filtered together in the log.
     */
    private static final String TAG = "WeatherAnalytics";

    /**
     * The context is not used; events only go to the debug log.
     */
    public static void logEvent(Context context, String event) {
        DapLogger.d(TAG, event);
    }

    public static void logEventFailure(Context context, String event, String message) {
        DapLogger.d(TAG, event + " failed: " + message);
    }

    /** Records where the shown weather came from: 1 the database, 2 the network. */
    public static void logEventSource(Context context, String event, int source) {
        DapLogger.d(TAG, event + " source " + source);
    }

    public static void endEvent(Context context, String event) {
        DapLogger.d(TAG, event + " end");
    }
}
