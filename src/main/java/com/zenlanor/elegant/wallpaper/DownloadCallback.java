/*
 * Receives one wallpaper's download events on the download thread. Every outcome goes through
 * finish, which writes the new state into the wallpaper's row and then posts a
 * DownloadStateRunnable to the main thread. A completed download records its file path first and
 * adds a bubble entry afterwards.
 */
package com.zenlanor.elegant.wallpaper;

import android.net.Uri;

import com.zenlanor.elegant.AppPreferences;
import com.zenlanor.elegant.R;
import com.zenlanor.elegant.data.WallPaperConverter;
import com.zenlanor.elegant.model.WallPaperUnit;
import com.zenlanor.elegant.util.ThemeUtils;

import java.io.File;

/**
 * Follows a wallpaper's download: stores its state (4 downloaded, 0 again on failure), counts a
 * finished one in the download bubble, and updates the bottom bar on the main thread.
 */
final class DownloadCallback extends com.zenlanor.elegant.download.DownloadCallback {

	final WallPaperBrowseActivity activity;
	final WallPaperUnit unit;

	DownloadCallback(final WallPaperBrowseActivity activity, final WallPaperUnit unit) {
		this.activity = activity;
		this.unit = unit;
	}

	@Override
	public final void onComplete(final Object extra, final String id) {
		// The path is set before finish so that the row update stores it together with state 4.
		unit.localPath = ((File) extra).getAbsolutePath();
		finish(4, 0);
		ThemeUtils.addDownloadBubble(activity, unit.onlyId);
	}

	@Override
	public final void onProgress(final long filesize, final long downloadsize, final long currentTime, final String id) {
	}

	@Override
	public final void onError(final int errorcode, final String id) {
		// HTTP errors and connection failures both arrive here and share one message.
		finish(0, R.string.wallpaper_download_failed);
	}

	@Override
	public final void onInsufficientSpace(final int errorcode, final String id) {
		finish(0, R.string.insufficient_space);
	}

	private void finish(final int state, final int messageId) {
		unit.downloadState = state;
		final Uri uri = AppPreferences.getInstance().getContentUri(activity, true, 564);
		// The update matches an existing row by only_id; if no such row exists, it changes
		// nothing.
		activity.getContentResolver().update(uri, WallPaperConverter.toContentValues(unit, true), "only_id = ?",
				new String[] { unit.onlyId });
		activity.runOnUiThread(new DownloadStateRunnable(activity, unit, messageId));
	}
}
