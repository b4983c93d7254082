package com.zenlanor.elegant.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.Log;

/**
 * Starts activities from any context, without failing when nothing takes the intent.
 */
public final class ActivityOpener {

    public static void open(Context context, Intent intent) {
        // NEW_TASK lets a non-activity context, such as a service, start the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // A missing handler is only logged, and the caller gets no sign of it.
            Log.w("ActivityOpener", "no activity for " + intent);
        }
    }

    public static void openActivity(Context context, Intent intent) {
        open(context, intent);
    }

    /** Converts dp to pixels by the screen's density. */
    public static int dpToPx(int dp) {
        // Uses the system's density, so 16 dp at density 2.0 gives 32 px, rounded to the nearest
        // pixel.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
