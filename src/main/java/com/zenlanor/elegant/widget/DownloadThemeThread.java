/*
 * Downloads the activity's theme on a worker thread, saves the theme record and reports the result
 * to DetailsHandler by message. With directDownload set, it uses the plain download call without
 * progress callbacks. Otherwise it passes a DownloadProgressListener so the bar can show
 * percentages.
 */
package com.zenlanor.elegant.widget;

import android.os.Message;

import com.zenlanor.elegant.data.ThemeDataStore;
import com.zenlanor.elegant.download.ResourceDownloader;

final class DownloadThemeThread extends Thread {

	final BaseDetailsActivity activity;

	DownloadThemeThread(final BaseDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (activity.directDownload) {
			if (ResourceDownloader.download(activity.theme.path, activity.savePath).success) {
				ThemeDataStore.update(activity.getApplicationContext(), activity.theme);
				final Message message = Message.obtain();
				// Success sends 16, as ThemeDownloadThread does.
				message.what = 16;
				activity.handler.sendMessage(message);
				return;
			}
			// If a direct download fails, the theme type becomes AMR and message 3 follows. The
			// handler then opens WebLauncher with a query built by access$6100 from the theme id.
			activity.theme.type = "AMR";
			ThemeDataStore.update(activity.getApplicationContext(), activity.theme);
			Message message = Message.obtain();
			message.what = 3;
			activity.handler.sendMessage(message);
			return;
		}

		activity.getApplicationContext();
		if (ResourceDownloader.download("theme", activity.theme.path, activity.savePath, new DownloadProgressListener(activity, (byte) 0)).success) {
			ThemeDataStore.update(activity.getApplicationContext(), activity.theme);

			final Message message = Message.obtain();
			message.what = 16;
			activity.handler.sendMessage(message);
		} else {
			// A failed download stores status 4 before message 17 is sent.
			activity.theme.status = 4;
			ThemeDataStore.update(activity.getApplicationContext(), activity.theme);

			final Message message = Message.obtain();
			message.what = 17;
			activity.handler.sendMessage(message);
		}
	}
}
