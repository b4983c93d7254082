/*
 * Forwards download callbacks for one theme to BaseDetailsActivity, ignoring any whose themeId
 * differs from the activity's downloadKey, so other downloads cannot change this screen. Progress
 * travels through the shared progress array plus a bare message 18. Completion and failures call
 * activity methods directly.
 */
package com.zenlanor.elegant.widget;

import android.os.Message;
import android.text.TextUtils;

import com.zenlanor.elegant.AppPreferences;
import com.zenlanor.elegant.R;
import com.zenlanor.elegant.download.DownloadCallback;

final class DownloadProgressListener extends DownloadCallback {

	final BaseDetailsActivity activity;

	private DownloadProgressListener(final BaseDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onComplete(final Object extra, final String themeId) {
		if (TextUtils.equals(themeId, activity.downloadKey)) {
			activity.onDownloadComplete(themeId);
		}
	}

	@Override
	public final void onProgress(final long filesize, final long downloadsize, final long currentTime, final String themeId) {
		if (TextUtils.equals(themeId, activity.downloadKey)) {
			// Both slots are written before the message is sent, because DetailsHandler reads
			// index 1 as the total and index 0 as the amount downloaded.
			activity.progress[1] = filesize;
			activity.progress[0] = downloadsize;
			final Message message = Message.obtain();
			message.what = 18;
			activity.handler.sendMessage(message);
		}
	}

	@Override
	public final void onError(final int errorcode, final String themeId) {
		if (TextUtils.equals(themeId, activity.downloadKey)) {
			activity.onDownloadFailed(errorcode);
		}
	}

	@Override
	public final void onInsufficientSpace(final int errorcode, final String themeId) {
		if (TextUtils.equals(themeId, activity.downloadKey)) {
			activity.onDownloadFailed(errorcode);
			AppPreferences.getInstance().showToast(activity, R.string.txt_item_download_bottom_insufficient);
		}
	}

	/* synthetic */ DownloadProgressListener(final BaseDetailsActivity activity, byte paramByte) {

		this(activity);
	}
}
