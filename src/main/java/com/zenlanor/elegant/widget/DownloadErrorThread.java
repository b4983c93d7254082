/*
 * On a worker thread, sets the activity's theme to status 4 and saves it through ThemeDataStore.
 * It then sends message 4 carrying the error code, so DetailsHandler shows the failure on its own
 * thread.
 */
package com.zenlanor.elegant.widget;

import android.os.Message;

import com.zenlanor.elegant.data.ThemeDataStore;

final class DownloadErrorThread extends Thread {

	final int errorCode;
	final BaseDetailsActivity activity;

	DownloadErrorThread(final BaseDetailsActivity activity, final int errorCode) {
		this.activity = activity;
		this.errorCode = errorCode;
	}

	@Override
	public final void run() {
		activity.theme.status = 4;
		ThemeDataStore.update(activity.getApplicationContext(), activity.theme);
		final Message message = Message.obtain();
		message.what = 4;
		message.obj = errorCode;
		activity.handler.sendMessage(message);
	}
}
