package com.zenlanor.elegant;

import android.widget.ImageView;

import com.android.volley.aa;
import com.android.volley.toolbox.s;
import com.android.volley.toolbox.t;
import com.zenlanor.elegant.model.WallPaperUnit;
import com.zenlanor.elegant.widget.PooledImageView;
import com.zenlanor.elegant.widget.WallpaperBrowseMovebar;

/**
 * Shows a fetched wallpaper in its preview, unless the preview has moved on to another wallpaper.
 */
final class WallpaperLoadListener implements t {

    final PooledImageView preview;
    final WallpaperBrowseMovebar moveBar;
    final ImageView loading;
    final WallPaperUnit unit;

    WallpaperLoadListener(PooledImageView preview, WallpaperBrowseMovebar moveBar, ImageView loading, WallPaperUnit unit) {
        this.preview = preview;
        this.moveBar = moveBar;
        this.loading = loading;
        this.unit = unit;
    }

    @Override
    public ImageView a() {
        return preview;
    }

    @Override
    public void a(s container, boolean immediate) {
        if (preview.getTag() == unit) {
            AppPreferences.showWallpaper(container.b(), preview, moveBar, loading);
        }
    }

    @Override
    public void a(aa error) {
    }
}
