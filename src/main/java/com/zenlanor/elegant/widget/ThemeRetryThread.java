/*
 * Runs the download of the activity's theme again with progress callbacks on a worker thread. It
 * posts 16 on success or 17 on failure; the handler answers both with access$7200 and also shows a
 * failed bar for 17. The stored theme record is left unchanged.
 */
package com.zenlanor.elegant.widget;

import android.os.Message;

import com.zenlanor.elegant.download.ResourceDownloader;

final class ThemeRetryThread extends Thread {

	final BaseDetailsActivity activity;

	ThemeRetryThread(final BaseDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.getApplicationContext();
		if (ResourceDownloader.download("theme", activity.theme.path, activity.savePath, new DownloadProgressListener(activity, (byte) 0)).success) {
			final Message message = Message.obtain();
			message.what = 16;
			activity.handler.sendMessage(message);
		} else {
			final Message message = Message.obtain();
			message.what = 17;
			activity.handler.sendMessage(message);
		}
	}
}
