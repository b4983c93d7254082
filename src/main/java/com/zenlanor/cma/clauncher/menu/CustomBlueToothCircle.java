/*
 * A MenuCircle that adds nothing but its own type, so layouts can name the Bluetooth toggle.
 */
package com.zenlanor.cma.clauncher.menu;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The control center's Bluetooth toggle.
 */
public class CustomBlueToothCircle extends MenuCircle {

    public CustomBlueToothCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
