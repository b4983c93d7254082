/*
 * Sets the drawable captured by WallpaperChangeListener as the wallpaper view's background. It
 * runs later through the view's message queue, so it replaces whatever show had set at that point.
 */
package com.zenlanor.cma.clauncher.menu;

import android.graphics.drawable.Drawable;

final class WallpaperUpdateRunnable implements Runnable {
    final WallpaperChangeListener owner;
    final Drawable drawable;

    WallpaperUpdateRunnable(WallpaperChangeListener owner, Drawable drawable) {
        this.owner = owner;
        this.drawable = drawable;
    }
    
    @Override
    public final void run() {
        owner.menu.wallpaperView.setBackgroundDrawable(drawable);
    }

}
