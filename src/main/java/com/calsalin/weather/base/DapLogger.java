/*
 * Thin static wrappers over android.util.Log.
 */
package com.calsalin.weather.base;

import android.util.Log;

/**
 * The SDK's log: debug and error lines under the caller's tag.
 */
public class DapLogger {

    /**
     * log, debug and d are interchangeable: each writes at debug level.
     */
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    /**
     * error and e both write at error level.
     */
    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
