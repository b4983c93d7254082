/*
 * Runs once after the first global layout. It unregisters itself so later layouts do not repeat
 * it, copies the bar view's height and width into the movebar, then calls updateThumb with those
 * sizes.
 */
package com.zenlanor.elegant.widget;

import android.view.ViewTreeObserver;

final class MovebarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final WallpaperBrowseMovebar movebar;

	MovebarLayoutListener(final WallpaperBrowseMovebar movebar) {
		this.movebar = movebar;
	}

	@Override
	public final void onGlobalLayout() {
		movebar.barView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		movebar.barHeight = movebar.barView.getHeight();
		movebar.barWidth = movebar.barView.getWidth();
		WallpaperBrowseMovebar.updateThumb(movebar);
	}
}
