package com.zenlanor.elegant.analytics;

/**
 * Logs the store's user actions that other screens lead to.
 */
public final class ActionLogger {

    public static void logDownloadFromNews() {
        // The event goes to the system log through Analytics under this name.
        Analytics.logEvent("wpdp_download_from_news");
    }
}
