/*
 * When run, sets the preview view to INVISIBLE unless its shown flag is set by then.
 */
package com.zenlanor.elegant.widget;

import android.view.View;

final class HidePreviewRunnable implements Runnable {

	final WallPaperPreviewDesktopView view;

	HidePreviewRunnable(final WallPaperPreviewDesktopView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		if (!view.shown)
			view.setVisibility(View.INVISIBLE);
	}
}
