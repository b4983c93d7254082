/*
 * Content observer that registers itself in its constructor on the auto-rotate setting's URI and
 * calls the menu's refresh on each change; the handler passed in decides which thread onChange
 * runs on.
 */
package com.zenlanor.cma.clauncher.menu;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;

/**
 * Follows the system auto-rotate setting and refreshes the rotation tile when it changes.
 */
final class RotationSettingObserver extends ContentObserver {

    final ControlCenterMenu menu;
    final ContentResolver resolver;

    RotationSettingObserver(ControlCenterMenu menu, Handler handler) {
        super(handler);
        this.menu = menu;
        this.resolver = menu.context.getContentResolver();
        // With false, changes to that exact URI trigger onChange, but changes to URIs beneath it
        // do not.
        resolver.registerContentObserver(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), false, this);
    }

    @Override
    public void onChange(boolean selfChange) {
        menu.updateAutoRotateState();
    }
}
