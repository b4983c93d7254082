/*
 * Builds a two-button confirmation dialog from R.layout.dialog, sizes it from the screen width and
 * reports which button was tapped to an optional ConfirmCallback. Title and message are set by
 * resource id after construction.
 */
package com.zenlanor.elegant.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlanor.elegant.R;
import com.zenlanor.elegant.util.ScreenUtils;

public final class ConfirmDialog extends Dialog implements View.OnClickListener {
	private TextView titleView;
	private TextView messageView;
	private Button cancelButton;
	private Button okButton;
	private LinearLayout textLayout;
	private ConfirmCallback callback;
	private Activity activity;

	public ConfirmDialog(Activity activity) {
		super(activity, R.style.themeDialogTheme);
		this.activity = activity;
		setContentView(R.layout.dialog);
		textLayout = findViewById(R.id.text_layout);
		titleView = findViewById(R.id.dialog_title);
		messageView = findViewById(R.id.dialog_content_message);
		cancelButton = findViewById(R.id.cancel);
		cancelButton.setOnClickListener(this);
		okButton = findViewById(R.id.ok);
		okButton.setOnClickListener(this);
		int width = ScreenUtils.getScreenWidth(this.activity);
		// sizes are scaled from a 720px wide design
		int layoutWidth = width*608/720;
		// Example: a 1080-pixel-wide screen gives a 912 by 240 text area and 150-pixel buttons.
		// Integer division rounds each value down.
		int layoutHeight = layoutWidth*160/608;
		textLayout.setLayoutParams(new android.widget.LinearLayout.LayoutParams(layoutWidth, layoutHeight));
		int buttonHeight = layoutWidth*100/608;
		cancelButton.setLayoutParams(new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, buttonHeight,1.0f));
		okButton.setLayoutParams(new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, buttonHeight,1.0f));

	}

	@Override
	public final void setTitle(int titleId) {
		// An id of 0 is ignored, so the earlier text stays.
		if (titleView != null && titleId != 0) {
			titleView.setText(titleId);
		}
	}

	public final void setMessage(int messageId) {
		if (messageView != null && messageId != 0) {
			messageView.setText(messageId);
		}
	}

	/**
	 * With a null callback, either button just closes the dialog.
	 */
	public final void setCallback(ConfirmCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void onClick(View v) {
		int id = v.getId();
		// The dialog is dismissed before the callback runs, so the callback can open another
		// dialog.
		dismiss();
		if (id == R.id.cancel) {
			if (callback != null) {
				callback.onCancel();
			}
		} else if (id == R.id.ok) {
			if (callback != null) {
				callback.onOk();
			}
		}
		dismiss();
	}
}
