/*
 * A MenuCircle that adds nothing but its own type, so layouts can name the airplane-mode toggle.
 */
package com.zenlanor.cma.clauncher.menu;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The control center's airplane-mode toggle.
 */
public class CustomAirModeCircle extends MenuCircle {

    public CustomAirModeCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
