/*
 * A MenuCircle that adds nothing but its own type, so layouts can name the mobile-data toggle.
 */
package com.zenlanor.cma.clauncher.menu;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The control center's mobile-data toggle.
 */
public class CustomMobileCircle extends MenuCircle {

    public CustomMobileCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
