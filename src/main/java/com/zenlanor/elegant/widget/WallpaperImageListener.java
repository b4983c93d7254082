package com.zenlanor.elegant.widget;

import android.widget.ImageView;

/**
 * Image-load listener that reports the wallpaper for one slot back to its preview view.
 */
final class WallpaperImageListener implements com.android.volley.toolbox.t {

	@Override
	public final ImageView a() {

		return null;
	}

	final WallPaperPreviewDesktopView view;
	final int index;

	WallpaperImageListener(final WallPaperPreviewDesktopView view, final int index) {
		this.view = view;
		this.index = index;
	}

	@Override
	public final void a(final com.android.volley.aa error) {
		// A failed load is passed on as null so the view still learns that this slot has finished.
		view.onWallpaperLoaded(null, index);
	}

	@Override
	public final void a(final com.android.volley.toolbox.s container, final boolean flag) {
		// A response with no bitmap is treated as a failure and reported as null, unless it is the
		// immediate one that comes before an uncached image has loaded.
		if (container.b() != null)
			view.onWallpaperLoaded(container.b(), index);
		else if (!flag)
			view.onWallpaperLoaded(null, index);
	}
}
