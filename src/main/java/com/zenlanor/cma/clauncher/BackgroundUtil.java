/*
 * Holds the latest wallpaper drawable and a set of callbacks in static fields, all guarded by the
 * class lock. The loader stores a drawable through setWallpaperDrawable, which then tells every
 * callback. Readers fetch it with getWallpaperDrawable, which gives null until the first load.
 */
package com.zenlanor.cma.clauncher;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the system wallpaper that the Launcher loads for the control center's background, and
 * tells the registered callbacks when it arrives.
 */
public final class BackgroundUtil {

    private static Drawable wallpaper;
    private static final List<WallpaperCallback> callbacks = new ArrayList<WallpaperCallback>();

    public static synchronized Drawable getWallpaperDrawable(Context context) {
        return wallpaper;
    }

    public static synchronized void addWallpaperCallback(WallpaperCallback callback) {
        // Adding the same callback twice registers it only once.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public static synchronized void removeWallpaperCallback(WallpaperCallback callback) {
        callbacks.remove(callback);
    }

    static synchronized void setWallpaperDrawable(Drawable drawable) {
        wallpaper = drawable;
        // Loops over a copy so that a callback may add or remove callbacks while it is being told;
        // callbacks run on the setter's thread with the class lock held.
        for (WallpaperCallback callback : new ArrayList<WallpaperCallback>(callbacks)) {
            callback.onWallpaperChanged();
        }
    }
}
