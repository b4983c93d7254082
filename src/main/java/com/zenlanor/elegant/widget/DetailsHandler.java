/*
 * Turns numbered messages from the download, error and refresh threads into updates of
 * BaseDetailsActivity on the thread whose looper it was created with. These updates cover the
 * bottom bar, the downloaded and applied flags, progress text and error parameters. It holds the
 * activity only weakly, so queued messages do not keep a finished activity alive, and it drops a
 * message once the activity is gone. Case 18 carries no data in the message; it reads the progress
 * array that DownloadProgressListener fills just before sending.
 */
package com.zenlanor.elegant.widget;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.anim.view.ViewAnimHelper;
import com.zenlanor.elegant.R;
import com.zenlanor.elegant.net.NetworkUtils;
import com.zenlanor.elegant.net.WebLauncher;

import java.lang.ref.WeakReference;

public final class DetailsHandler extends Handler {

	private WeakReference<BaseDetailsActivity> activityRef;

	public DetailsHandler(final BaseDetailsActivity activity) {
		activityRef = new WeakReference<BaseDetailsActivity>(activity);
	}

	@Override
	public final void handleMessage(final Message message) {
		if ((message == null) && (activityRef == null) || (activityRef.get() == null))
			return;
		final BaseDetailsActivity activity = activityRef.get();
		switch (message.what) {
		case 4:
			activity.bottomBar.showFailed();
			BaseDetailsActivity.access$7200(activity);
			activity.downloaded = false;
			activity.eventParams.clear();
			activity.eventParams.put("android_version", Build.VERSION.RELEASE);
			activity.eventParams.put("network_mode", NetworkUtils.getNetworkType(activity));
			// DownloadErrorThread puts the error code, boxed, into obj; a missing obj is recorded
			// as n/a.
			activity.eventParams.put("error_info", (message.obj == null) ? "n/a" : message.obj.toString());
			break;

		case 5:
			BaseDetailsActivity.access$7400(activity);
			break;

		case 16:
			BaseDetailsActivity.access$7200(activity);
			break;

		case 17:
			activity.bottomBar.showFailed();
			BaseDetailsActivity.access$7200(activity);
			break;

		case 18:
			final DownLoadItemBottom item = activity.bottomBar;
			final long totalsize = activity.progress[1];
			final long downsize = activity.progress[0];
			// A zero total would divide by zero, so nothing is shown until the size is known.
			// Example: 30 of 120 bytes gives 25%, and with progressWidth 400 the bar is shifted
			// 300 to the left.
			if (totalsize > 0) {
				int percent = (int) (downsize * 100 / totalsize);
				if (percent > 100)
					percent = 100;
				if (item.progressEnabled) {
					item.progressView.setVisibility(View.VISIBLE);
					ViewAnimHelper.translate(item.progressView, -item.progressWidth * (100 - percent) / 100);
				}
				item.statusText.setText(percent + "%");
			}
			break;

		case 7:
			activity.bottomBar.showDownloaded();
			activity.downloaded = true;
			break;

		case 3:
			activity.bottomBar.showDownloaded();
			BaseDetailsActivity.access$7200(activity);
			WebLauncher.open(activity, "http://api.theme-store.example/client/theme/download.do?", BaseDetailsActivity.access$6100(activity, activity.theme.id));
			break;

		case 9:
			activity.bottomBar.statusText.setText(R.string.txt_item_download_bottom_connecting);
			activity.bottomBar.status = DownloadStatus.CONNECTING;
			break;

		case 8:
			activity.bottomBar.showApplied();
			activity.applied = true;
			break;

		case 19:
			activity.bottomBar.setTexts(activity.bottomTitle, activity.bottomMessage);
			break;
		}
	}
}
