/*
 * Handles the buttons of the prime dialog that ApplyClickListener creates. The positive button
 * opens ActivityOpener with a fixed parameter string, dismisses the dialog and logs an upgrade
 * event. The negative button only dismisses the dialog.
 */
package com.zenlanor.elegant.widget;

import android.content.Context;

import com.zenlanor.elegant.stats.Analytics;
import com.zenlanor.elegant.util.ActivityOpener;

final class PrimePromptListener implements PrimeCallback {

	final ApplyClickListener outer;
	final Context context;

	PrimePromptListener(final ApplyClickListener outer, final Context context) {
		this.outer = outer;
		this.context = context;
	}

	@Override
	public final void onPositive() {
		ActivityOpener.open(context,
				"channel_id%3DiOS_Free%26utm_source%3DiOS_Free%26utm_medium%3Dcontrol_center_music%26utm_campaign%3Dcontrol_center_music");
		outer.activity.primeDialog.dismiss();
		Analytics.getInstance();
		Analytics.logEvent("xl_prime_click_upgradenow_btn");
	}

	@Override
	public final void onNegative() {
		outer.activity.primeDialog.dismiss();
	}
}
