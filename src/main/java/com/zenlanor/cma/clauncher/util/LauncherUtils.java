package com.zenlanor.cma.clauncher.util;

import android.provider.Settings;

import com.zenlanor.cma.clauncher.LauncherApplication;

/**
 * Launcher-wide rules.
 */
public final class LauncherUtils {

    /**
     * The menu animates unless the user has turned animations off in the system settings.
     */
    public static boolean isMenuAnimationEnabled() {
        // A missing setting reads as 1, so animation is on by default; only a scale of 0 or below
        // turns it off.
        return Settings.Global.getFloat(LauncherApplication.getInstance().getContentResolver(),
                Settings.Global.ANIMATOR_DURATION_SCALE, 1f) > 0f;
    }
}
