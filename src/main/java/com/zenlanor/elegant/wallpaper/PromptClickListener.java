/*
 * Handles the two buttons of the upgrade prompt held in the browse activity's promptDialog. The
 * positive button opens the upgrade page with a fixed, already URL-encoded query and logs a click
 * event. Both buttons dismiss the dialog.
 */
package com.zenlanor.elegant.wallpaper;

import android.content.Context;

import com.zenlanor.cma.UrlLauncher;
import com.zenlanor.elegant.analytics.Analytics;
import com.zenlanor.elegant.widget.PrimeCallback;

/**
 * The upgrade prompt's buttons: upgrade opens the upgrade page; both close the prompt.
 */
final class PromptClickListener implements PrimeCallback {

	final WallPaperBrowseActivity activity;
	final Context context;

	PromptClickListener(final WallPaperBrowseActivity activity, final Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public final void onPositive() {
		UrlLauncher.openUpgradePage(context,
				"channel_id%3DiOS_Free%26utm_source%3DiOS_Free%26utm_medium%3Dcontrol_center_music%26utm_campaign%3Dcontrol_center_music");
		activity.promptDialog.dismiss();
		Analytics.logEvent("xl_prime_click_upgradenow_btn");
	}

	@Override
	public final void onNegative() {
		activity.promptDialog.dismiss();
	}
}
