package com.zenlanor.cma.clauncher;

/**
 * Told when {@link BackgroundUtil} has a new wallpaper drawable; may be called off the UI thread.
 */
public interface WallpaperCallback {
    /**
     * This runs while BackgroundUtil's lock is held; move to the UI thread before touching views.
     */
    void onWallpaperChanged();
}
