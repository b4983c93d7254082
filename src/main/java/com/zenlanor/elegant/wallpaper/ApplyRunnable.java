package com.zenlanor.elegant.wallpaper;

/**
 * Applies the current wallpaper off the main thread.
 */
final class ApplyRunnable implements Runnable {

	final WallPaperBrowseActivity activity;

	ApplyRunnable(final WallPaperBrowseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Runs on whichever thread executes this runnable.
		activity.applyCurrentWallpaper();
	}
}
