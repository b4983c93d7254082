package com.zenlanor.elegant.wallpaper;

import android.app.Activity;
import android.view.View;

/**
 * The title bar's back arrow: closes its screen.
 */
final class BackClickListener implements View.OnClickListener {

	final Activity activity;

	BackClickListener(final Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		// Any view this is set on closes the activity.
		activity.finish();
	}
}
