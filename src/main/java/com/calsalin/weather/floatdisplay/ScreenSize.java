/*
 * Static pass-throughs for the screen's width and height in pixels; each forwards the context to
 * DisplayUtils and returns its answer unchanged.
 */
package com.calsalin.weather.floatdisplay;

import android.content.Context;

import com.calsalin.weather.base.DisplayUtils;

/**
 * The screen's size in pixels.
 */
public class ScreenSize {

    public static int getScreenWidth(Context context) {
        return DisplayUtils.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return DisplayUtils.getScreenHeight(context);
    }
}
