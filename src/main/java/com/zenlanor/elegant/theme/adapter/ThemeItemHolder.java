/*
 * Caches the preview image, name text and download layout of one theme grid cell, stored in that
 * cell's tag by ThemeListAdapter.getView.
 */
package com.zenlanor.elegant.theme.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.custom.RecyclingImageView;

final class ThemeItemHolder {
    RecyclingImageView preview;
    TextView nameText;
    LinearLayout downloadLayout;
    final ThemeListAdapter owner;

    ThemeItemHolder(ThemeListAdapter themeListAdapter) {
        this.owner = themeListAdapter;
    }
}
