/*
 * Takes a fetched wallpaper bitmap and shows it through AppPreferences.showWallpaper only if the
 * preview's tag is still this unit. A failed load does nothing, so the preview keeps whatever it
 * already shows.
 */
package com.zenlanor.elegant;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zenlanor.elegant.model.WallPaperUnit;
import com.zenlanor.elegant.widget.PooledImageView;
import com.zenlanor.elegant.widget.WallpaperBrowseMovebar;

/**
 * Shows a fetched wallpaper in its preview, unless the preview has moved on to another wallpaper.
 */
final class WallpaperLoadListener implements Response.Listener<Bitmap>, Response.ErrorListener {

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
    public void onResponse(Bitmap bitmap) {
        // This is an identity check: the tag must be this exact unit object. A preview retagged
        // with another wallpaper, even an equal one, drops the late bitmap.
        if (preview.getTag() == unit) {
            AppPreferences.showWallpaper(bitmap, preview, moveBar, loading);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
