/*
 * Builds a title-less dialog whose only content is one padded TextView; setLoadingText replaces
 * that view's text.
 */
package com.calsalin.weather.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

/**
 * A small dialog with a loading message.
 */
public class LoadingDialog extends Dialog {

    private final TextView text;

    public LoadingDialog(Context context) {
        super(context);
        // Window features must be requested before setContentView, so this call has to come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        text = new TextView(context);
        // 24 density-independent pixels turned into pixels and rounded; at density 2.0 the padding
        // is 48 px on each side.
        int padding = Math.round(24 * context.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        setContentView(text);
    }

    public void setLoadingText(String message) {
        text.setText(message);
    }
}
