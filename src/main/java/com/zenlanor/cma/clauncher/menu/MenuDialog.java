/*
 * Dialog whose title, message and confirm label are stored as resource ids by the setters and
 * written into the views only by refresh, which show always runs first. Both buttons share one
 * click listener that forwards to the callback field, so setCallback has to come before the user
 * can tap. The setters change nothing on screen until refresh or the next show.
 */
package com.zenlanor.cma.clauncher.menu;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.zenlanor.cma.clauncher.R;

/**
 * A dialog with a title, a message, a confirm button and a cancel button; the texts are string
 * resources, written into the views on {@link #refresh()} and on each show.
 */
public final class MenuDialog extends Dialog {

    private final TextView titleView;
    private final TextView messageView;
    private final Button confirmButton;
    private int titleRes;
    private int messageRes;
    private int buttonRes;
    DialogCallback callback;

    public MenuDialog(Context context) {
        super(context);
        // The no-title feature has to be requested before setContentView; the platform rejects the
        // request once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.menu_dialog);
        titleView = findViewById(R.id.menu_dialog_title);
        messageView = findViewById(R.id.menu_dialog_message);
        confirmButton = findViewById(R.id.menu_dialog_confirm);
        MenuDialogClickListener listener = new MenuDialogClickListener(this);
        confirmButton.setOnClickListener(listener);
        findViewById(R.id.menu_dialog_cancel).setOnClickListener(listener);
    }

    public void setTitleRes(int resId) {
        titleRes = resId;
    }

    public void setMessageRes(int resId) {
        messageRes = resId;
    }

    public void setButtonRes(int resId) {
        buttonRes = resId;
    }

    public void setCallback(DialogCallback callback) {
        this.callback = callback;
    }

    /**
     * Lets callers change the message view directly; the next refresh or show puts back the text
     * from the message resource.
     */
    public TextView getMessageView() {
        return messageView;
    }

    /**
     * Call this after changing a resource id while the dialog is showing, because show runs it
     * only before each display.
     */
    public void refresh() {
        titleView.setText(titleRes);
        messageView.setText(messageRes);
        confirmButton.setText(buttonRes);
    }

    @Override
    public void show() {
        refresh();
        super.show();
    }
}
