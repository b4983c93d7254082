package com.calsalin.weather;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener of the weather page's scroll view; it leaves every touch to the scroll view.
 */
final class ScrollTouchListener implements View.OnTouchListener {

    final DapWeatherActivity activity;

    ScrollTouchListener(DapWeatherActivity activity) {
        this.activity = activity;
    }

    /**
     * Returning false leaves the touch unconsumed, so the scroll view still scrolls normally.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
