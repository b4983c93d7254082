package com.zenlanor.cma;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zenlanor.elegant.util.ActivityOpener;

/**
 * Opens app-store pages: the upgrade app's, with a referrer, and the launcher's own.
 */
public final class UrlLauncher {

    static final String UPGRADE_PACKAGE = "com.zenlanor.cma.clauncher.prime";

    /**
     * The referrer is URL-encoded query text.
     */
    public static void openUpgradePage(Context context, String referrer) {
        // The referrer is appended as given, so an unencoded '&' in it would split the query.
        openStorePage(context, "id=" + UPGRADE_PACKAGE + "&referrer=" + referrer);
    }

    /**
     * Opens the store app on the page of the query, or the store's web page when no store app is
     * installed.
     */
    static void openStorePage(Context context, String query) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?" + query));
        // NEW_TASK lets callers pass a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The web page reuses the same query, so both targets name the same app.
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?" + query));
            ActivityOpener.open(context, intent);
        }
    }
}
