package com.zenlanor.cma.clauncher.menu.bitmapfun;

import android.os.Build;

/**
 * What the device's system offers.
 */
public final class DeviceUtil {

    /**
     * Translucent system bars came with Android 4.4.
     */
    public static boolean hasTranslucentBars() {
        // Checked at run time against the running system, not the build target.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }
}
