/*
 * A dialog that closes on any click passed to its listener, whichever view was tapped.
 */
package com.zenlanor.elegant.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

public final class SimpleDialog extends Dialog implements View.OnClickListener {

	private TextView titleView;

	@Override
	public final void setTitle(int titleId) {
		// An id of 0 or a missing title view leaves the title untouched. Otherwise the title view
		// is made visible before its text is set.
		if ((titleView != null) && (titleId != 0)) {
			if (!titleView.isShown()) {
				titleView.setVisibility(View.VISIBLE);
			}
			titleView.setText(titleId);
		}
	}

	@Override
	public final void onClick(View v) {
		v.getId();
		dismiss();

		dismiss();
	}

	protected SimpleDialog(Context context) {
		super(context);
	}
}
