package com.zenlanor.cma.clauncher;

import android.app.WallpaperManager;
import android.graphics.drawable.Drawable;

/**
 * Loads the system wallpaper off the UI thread and hands it to {@link BackgroundUtil}. When the
 * system withholds the wallpaper from the app, the built-in one is used.
 */
final class WallpaperLoadTask implements Runnable {

    final Launcher launcher;

    WallpaperLoadTask(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void run() {
        // The launcher serves here only as the context for the wallpaper manager.
        WallpaperManager manager = WallpaperManager.getInstance(launcher);
        Drawable drawable;
        try {
            drawable = manager.getDrawable();
        } catch (SecurityException e) {
            drawable = manager.getBuiltInDrawable();
        }
        // The result is handed on even when null, so the callbacks always fire.
        BackgroundUtil.setWallpaperDrawable(drawable);
    }
}
