/*
 * A MenuCircle that adds nothing but its own type, so layouts can name the Wi-Fi toggle.
 */
package com.zenlanor.cma.clauncher.menu;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The control center's Wi-Fi toggle.
 */
public class CustomWifiCircle extends MenuCircle {

    public CustomWifiCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
