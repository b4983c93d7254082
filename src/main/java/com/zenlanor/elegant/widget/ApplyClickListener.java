/*
 * Handles taps on the details screen's main button. Based on the activity's state, it shows a
 * toast, completes, starts a download, offers the paid-theme dialog or applies the theme. It reads
 * and writes BaseDetailsActivity fields directly, including lastClickTime, primeDialog and the
 * bottom bar status.
 */
package com.zenlanor.elegant.widget;

import android.view.View;

import com.zenlanor.elegant.AppPreferences;
import com.zenlanor.elegant.AppUtils;
import com.zenlanor.elegant.R;
import com.zenlanor.elegant.stats.Analytics;

final class ApplyClickListener implements View.OnClickListener {

	final BaseDetailsActivity activity;

	private ApplyClickListener(final BaseDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View paramView) {
		// ignore repeated clicks within the interval and while locked
		if (System.currentTimeMillis() - activity.lastClickTime < activity.clickInterval || activity.clickLocked) {
			return;
		}
		if (activity.applied) {
			AppPreferences.getInstance().showToast(activity, R.string.theme_already_applied);
		} else if (activity.bottomBar.getStatus() == DownloadStatus.COMPLETED) {
			activity.onCompletedClick();
		} else if (activity.bottomBar.getStatus() != DownloadStatus.DOWNLOADING) {
			if (!AppUtils.isNetworkAvailable(activity)) {
				AppPreferences.getInstance().showToast(activity, R.string.theme_no_network);
			} else if (!(activity.downloaded)) {
				activity.lastClickTime = System.currentTimeMillis();
				final BaseDetailsActivity detailsActivity = activity;
				// A price such as "0" or "0.00" counts as free and goes straight to startDownload;
				// a price above zero shows the prime dialog instead.
				if (Float.parseFloat(activity.theme.price) > 0.0F) {
					// The dialog is built once and kept on the activity, so later taps reuse it.
					// PrimePromptListener dismisses it through the same field.
					if (activity.primeDialog == null) {
						activity.primeDialog = new PrimeDialog(detailsActivity);
						activity.primeDialog.getMessageView().setGravity(8388611);
						activity.primeDialog.setTitleRes(R.string.dialog_settings_prompt_title);
						activity.primeDialog.setMessageRes(R.string.dialog_settings_prompt_message);
						activity.primeDialog.setPositiveRes(R.string.dialog_settings_prompt_positive);
						activity.primeDialog.setNegativeRes(R.string.dialog_settings_prompt_negative);
						activity.primeDialog.setListener(new PrimePromptListener(this, detailsActivity));
					}
					activity.primeDialog.show();
					Analytics.getInstance();
					Analytics.logEvent("xl_prime_show");
					Analytics.getInstance();
					Analytics.logEvent("tdp_click_downloadforfree_btn");
				} else {
					activity.getApplicationContext();
					activity.startDownload();
				}
			} else {
				activity.lastClickTime = System.currentTimeMillis();
				activity.applyTheme();
			}
		}
	}

	/* synthetic */ ApplyClickListener(final BaseDetailsActivity activity, byte paramByte) {

		this(activity);
	}
}
