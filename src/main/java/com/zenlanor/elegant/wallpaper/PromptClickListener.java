package com.zenlanor.elegant.wallpaper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zenlanor.elegant.analytics.Analytics;
import com.zenlanor.elegant.util.ActivityOpener;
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
		ActivityOpener.open(context,
				new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
		activity.promptDialog.dismiss();
		Analytics.logEvent("xl_prime_click_upgradenow_btn");
	}

	@Override
	public final void onNegative() {
		activity.promptDialog.dismiss();
	}
}
