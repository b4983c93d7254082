/*
 * Serves the tab screen's fragments array as pager pages, reading it live from the activity.
 * initTabs must therefore fill fragments before the adapter is set.
 */
package com.zenlanor.elegant.theme;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Pages of a tab screen: its fragments, in order.
 */
final class ThemePagerAdapter extends FragmentPagerAdapter {

    final ThemeActivity activity;

    ThemePagerAdapter(final ThemeActivity activity) {
        super(activity.getSupportFragmentManager());
        this.activity = activity;
    }

    @Override
    public final Fragment getItem(final int position) {
        return activity.fragments[position];
    }

    @Override
    public final int getCount() {
        return activity.fragments.length;
    }
}
