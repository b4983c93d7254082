package com.zenlanor.elegant.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

/**
 * The store's stored settings: the current wallpaper, the apply count and the download bubble.
 */
public final class ThemeUtils {

    /**
     * Sent after each counted download so receivers can redraw the bubble.
     */
    public static final String ACTION_DOWNLOAD_BUBBLE = "com.zenlanor.elegant.action.DOWNLOAD_BUBBLE";

    private static SharedPreferences prefs(Context context) {
        // Private to the app. All these settings share the file "elegant".
        return context.getSharedPreferences("elegant", Context.MODE_PRIVATE);
    }

    /**
     * The file name of the wallpaper last applied, or null.
     */
    public static String getCurrentWallpaper(Context context) {
        return prefs(context).getString("current_wallpaper", null);
    }

    public static void setCurrentWallpaper(Context context, String name) {
        // apply() writes to disk asynchronously, but a read right after already sees the new
        // value.
        prefs(context).edit().putString("current_wallpaper", name).apply();
    }

    public static int getApplyCount(Context context) {
        return prefs(context).getInt("apply_count", 0);
    }

    public static void setApplyCount(Context context, int count) {
        prefs(context).edit().putInt("apply_count", count).apply();
    }

    /**
     * Adds a finished download to the bubble, which counts the entries of "downLoadBubble_wallpaper",
     * and tells the bubble's receivers.
     */
    public static void addDownloadBubble(Context context, String onlyId) {
        // Keyed by onlyId, so downloading the same wallpaper again does not raise the count.
        context.getSharedPreferences("downLoadBubble_wallpaper", Context.MODE_PRIVATE).edit().putBoolean(onlyId, true)
                .apply();
        context.sendBroadcast(new Intent(ACTION_DOWNLOAD_BUBBLE));
    }

    public static void clearDownloadBubble(Context context) {
        // Clearing sends no broadcast, so receivers see the change only on their next read.
        context.getSharedPreferences("downLoadBubble_wallpaper", Context.MODE_PRIVATE).edit().clear().apply();
    }
}
