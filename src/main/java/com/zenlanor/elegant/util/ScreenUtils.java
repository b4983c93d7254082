/*
 * Passes screen-width lookups straight through to DisplayUtils.getScreenWidth.
 */
package com.zenlanor.elegant.util;

import android.content.Context;

import com.calsalin.weather.base.DisplayUtils;

/**
 * Screen measures.
 */
public final class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return DisplayUtils.getScreenWidth(context);
    }
}
