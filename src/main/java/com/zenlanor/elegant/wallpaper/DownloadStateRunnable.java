package com.zenlanor.elegant.wallpaper;

import com.zenlanor.elegant.AppPreferences;
import com.zenlanor.elegant.model.WallPaperUnit;

/**
 * Shows a finished download on the main thread: its message, if any, and the bottom bar's new
 * state when the wallpaper is still on screen.
 */
final class DownloadStateRunnable implements Runnable {

	final WallPaperBrowseActivity activity;
	final WallPaperUnit unit;
	final int messageId;

	DownloadStateRunnable(final WallPaperBrowseActivity activity, final WallPaperUnit unit, final int messageId) {
		this.activity = activity;
		this.unit = unit;
		this.messageId = messageId;
	}

	@Override
	public final void run() {
		// Zero means there is no message to show.
		if (messageId != 0) {
			AppPreferences.getInstance().showToast(activity, messageId);
		}
		// Only the wallpaper on screen changes the bar; indexOf matches by equals.
		if (activity.wallpapers.indexOf(unit) == activity.currentIndex) {
			// State 4, the one the downloaded list keeps, offers apply; any other state offers
			// download.
			if (unit.downloadState == 4) {
				activity.downloadBottom.showApply();
			} else {
				activity.downloadBottom.showDownload();
			}
		}
	}
}
