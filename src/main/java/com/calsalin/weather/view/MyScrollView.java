/*
 * ScrollView subclass with the three standard view constructors, so it can be inflated from layout
 * XML, plus a setter that stores a ScrollViewListener; its scroll-change override only defers to
 * ScrollView.
 */
package com.calsalin.weather.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {
    private ScrollViewListener listener = null;


    public MyScrollView(Context context, AttributeSet attrs,
                        int defStyle) {
        super(context, attrs, defStyle);
    }


    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public MyScrollView(Context context) {
        super(context);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

    }

    public void setOnScrollViewListener(ScrollViewListener listener) {
        this.listener = listener;
    }
}
