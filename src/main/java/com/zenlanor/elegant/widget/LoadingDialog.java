package com.zenlanor.elegant.widget;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A spinner with a message, shown while a wallpaper is being applied.
 */
public final class LoadingDialog extends ProgressDialog {

	public LoadingDialog(final Context context) {
		// Adds nothing to ProgressDialog; the caller sets the message and shows it.
		super(context);
	}
}
