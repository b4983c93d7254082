package com.zenlanor.cma.clauncher.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckedTextView;

/**
 * A row of the effects list: the effect's name with a check mark when it is the stored one.
 */
public class EffectItemView extends CheckedTextView {

    public EffectItemView(Context context, AttributeSet attrs) {
        // Only the inflating constructor exists, so rows come from layouts; the check mark is
        // CheckedTextView's own.
        super(context, attrs);
    }
}
