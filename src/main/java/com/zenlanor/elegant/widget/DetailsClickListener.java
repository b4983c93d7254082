/*
 * Passes clicks on its view on to BaseDetailsActivity.onDetailsClick.
 */
package com.zenlanor.elegant.widget;

import android.view.View;

final class DetailsClickListener implements View.OnClickListener {

	final BaseDetailsActivity activity;

	private DetailsClickListener(final BaseDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		activity.onDetailsClick();
	}

	/* synthetic */ DetailsClickListener(final BaseDetailsActivity activity, byte paramByte) {

		// Other classes in the package create the listener through this constructor, and the byte
		// argument is ignored.
		this(activity);
	}
}
