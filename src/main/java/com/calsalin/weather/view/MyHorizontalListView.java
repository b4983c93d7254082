package com.calsalin.weather.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A horizontal row of an adapter's views, scrolling sideways when they don't fit.
 */
public class MyHorizontalListView extends HorizontalScrollView {

    private final LinearLayout row;

    public MyHorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        // A HorizontalScrollView takes a single child, and this row holds all the item views.
        addView(row);
    }

    /** Shows one view for each of the adapter's items, in place of the previous ones. */
    public void setAdapter(ListAdapter adapter) {
        row.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // No convertView is passed, so every item gets a new view, all created at once.
            row.addView(adapter.getView(i, null, row));
        }
    }
}
