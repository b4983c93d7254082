/*
 * A dialog that sets its content and looks up its views in the constructor, so the text setters
 * work right after construction. Both buttons report to the dialog itself. The dialog forwards
 * each tap to the one PrimeCallback given by setListener.
 */
package com.zenlanor.elegant.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenlanor.elegant.R;

/**
 * The upgrade (Prime) prompt: a title, a message and two buttons reported to a PrimeCallback.
 */
public final class PrimeDialog extends Dialog implements View.OnClickListener {

	private final TextView titleView;
	private final TextView messageView;
	private final Button positiveButton;
	private final Button negativeButton;
	private PrimeCallback listener;

	public PrimeDialog(final Activity activity) {
		super(activity, R.style.themeDialogTheme);
		setContentView(R.layout.dialog);
		titleView = findViewById(R.id.dialog_title);
		messageView = findViewById(R.id.dialog_content_message);
		positiveButton = findViewById(R.id.ok);
		positiveButton.setOnClickListener(this);
		negativeButton = findViewById(R.id.cancel);
		negativeButton.setOnClickListener(this);
	}

	public final TextView getMessageView() {
		return messageView;
	}

	public final void setTitleText(final int textId) {
		titleView.setText(textId);
	}

	public final void setMessageText(final int textId) {
		messageView.setText(textId);
	}

	public final void setPositiveText(final int textId) {
		positiveButton.setText(textId);
	}

	public final void setNegativeText(final int textId) {
		negativeButton.setText(textId);
	}

	public final void setListener(final PrimeCallback listener) {
		this.listener = listener;
	}

	@Override
	public final void onClick(final View v) {
		// Any view other than the OK button counts as the negative button. A listener must be set
		// before a tap, since it is called without a null check.
		if (v.getId() == R.id.ok) {
			listener.onPositive();
		} else {
			listener.onNegative();
		}
	}
}
