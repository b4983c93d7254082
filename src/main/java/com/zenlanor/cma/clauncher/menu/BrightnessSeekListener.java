/*
 * Connects the brightness seek bar to both the launcher window and the system brightness setting.
 */
package com.zenlanor.cma.clauncher.menu;

import android.provider.Settings;
import android.util.Log;

import com.zenlanor.cma.ScreenUtil;

final class BrightnessSeekListener implements SeekBarListener {

    final ControlCenterMenu menu;

    BrightnessSeekListener(ControlCenterMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void onProgressChanged(int progress, boolean fromUser) {
        Log.d("IosCustomMenu", "onProgressChanged: -->>> " + progress);
        // Only a value that differs from the stored setting (default 255) is written, so a
        // setProgress that mirrors the current setting, as in updateBrightnessProgress, writes
        // nothing.
        if (Settings.System.getInt(this.menu.contentResolver, "screen_brightness", 255) != progress) {
            this.menu.applyBrightness(progress);
            ControlCenterMenu.setScreenBrightness(this.menu.contentResolver, progress);
            // Only a drag by the user forces manual mode and repaints the tile; programmatic
            // changes leave the mode as it is.
            if (fromUser) {
                ScreenUtil.stopAutoBrightness(this.menu.context);
                menu.updateBrightnessToggle();
            }

        }
    }

}
