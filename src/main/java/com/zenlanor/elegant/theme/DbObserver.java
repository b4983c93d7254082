package com.zenlanor.elegant.theme;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * Refreshes a tab screen's picks when the store's database changes.
 */
final class DbObserver extends ContentObserver {

    final ThemeActivity activity;

    DbObserver(final ThemeActivity activity, final Handler handler) {
        super(handler);
        this.activity = activity;
    }

    @Override
    public final void onChange(final boolean selfChange) {
        // Runs on the handler's thread. selfChange is ignored, so every change refreshes the
        // picks.
        activity.refreshPicksList();
    }
}
