/*
 * Caches the header row's layout and text view for ThemeListAdapter.getHeaderView, which stores
 * the holder in each header view's tag.
 */
package com.zenlanor.elegant.theme.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

final class StickyHeaderHolder {
    RelativeLayout headerLayout;
    TextView headerText;
    final ThemeListAdapter owner;

    StickyHeaderHolder(ThemeListAdapter themeListAdapter) {
        this.owner = themeListAdapter;
    }
}
