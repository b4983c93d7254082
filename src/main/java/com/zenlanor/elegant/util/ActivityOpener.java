package com.zenlanor.elegant.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Starts activities from any context, without failing when nothing takes the intent.
 */
public final class ActivityOpener {

    public static void open(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("ActivityOpener", "no activity for " + intent);
        }
    }
}
