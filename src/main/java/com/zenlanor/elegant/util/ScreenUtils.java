package com.zenlanor.elegant.util;

import android.content.Context;

/**
 * Screen measures.
 */
public final class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
