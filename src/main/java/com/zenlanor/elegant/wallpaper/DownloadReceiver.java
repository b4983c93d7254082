/*
 * Receives any intent that matches its filter's download-bubble action and asks the store's main
 * activity to redraw its bubble. The filter travels with the receiver so the two can be registered
 * together.
 */
package com.zenlanor.elegant.wallpaper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.zenlanor.elegant.util.ThemeUtils;

/**
 * Refreshes the store screen's download bubble when a download finishes.
 */
final class DownloadReceiver extends BroadcastReceiver {

	final WallPaperMainActivity context;
	final IntentFilter filter = new IntentFilter(ThemeUtils.ACTION_DOWNLOAD_BUBBLE);

	DownloadReceiver(final WallPaperMainActivity context) {
		this.context = context;
	}

	@Override
	public final void onReceive(final Context c, final Intent intent) {
		context.refreshBubble();
	}
}
