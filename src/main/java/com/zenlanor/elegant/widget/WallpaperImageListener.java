package com.zenlanor.elegant.widget;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

/**
 * Image-load listener that reports the wallpaper for one slot back to its preview view.
 */
final class WallpaperImageListener implements ImageLoader.ImageListener {

	final WallPaperPreviewDesktopView view;
	final int index;

	WallpaperImageListener(final WallPaperPreviewDesktopView view, final int index) {
		this.view = view;
		this.index = index;
	}

	@Override
	public final void onErrorResponse(final VolleyError error) {
		// A failed load is passed on as null so the view still learns that this slot has finished.
		view.onWallpaperLoaded(null, index);
	}

	@Override
	public final void onResponse(final ImageLoader.ImageContainer container, final boolean isImmediate) {
		// A response with no bitmap is treated as a failure and reported as null, unless it is the
		// immediate one that comes before an uncached image has loaded.
		if (container.getBitmap() != null)
			view.onWallpaperLoaded(container.getBitmap(), index);
		else if (!isImmediate)
			view.onWallpaperLoaded(null, index);
	}
}
