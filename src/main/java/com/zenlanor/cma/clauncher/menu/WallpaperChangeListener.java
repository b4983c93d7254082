/*
 * Refreshes the menu's wallpaper when BackgroundUtil reports a change. It re-reads the drawable
 * and posts a WallpaperUpdateRunnable to the wallpaper view, so the background is set on the UI
 * thread. It does nothing when the menu has no root view or the drawable is null.
 */
package com.zenlanor.cma.clauncher.menu;

import android.graphics.drawable.Drawable;

import com.zenlanor.cma.clauncher.BackgroundUtil;
import com.zenlanor.cma.clauncher.WallpaperCallback;

final class WallpaperChangeListener implements WallpaperCallback {
    final ControlCenterMenu menu;

    WallpaperChangeListener(ControlCenterMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void onWallpaperChanged() {
    	if(menu.rootView != null) {
	    	Drawable backgroundDrawable = BackgroundUtil.getWallpaperDrawable(menu.launcher);
			if (backgroundDrawable != null) {
				menu.wallpaperView.post(new WallpaperUpdateRunnable(this, backgroundDrawable));
			}
    	}
    }
 
}
