package com.zenlanor.cma.clauncher.menu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * When the screen comes on, brings the volume and brightness bars back in step with the system.
 */
final class ScreenStateReceiver extends BroadcastReceiver
{
    private IntentFilter intentFilter = new IntentFilter();

    final ControlCenterMenu menu;

    public ScreenStateReceiver(ControlCenterMenu menu)
    {
        this.menu = menu;
        // Only screen-on is listened for; turning the screen off refreshes nothing.
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        // Volume goes through a static helper given the menu and brightness through an instance
        // method; both run on every screen-on.
        ControlCenterMenu.updateVolumeProgress(menu);
        menu.updateBrightnessProgress();
    }

    public final void register() {
        menu.context.registerReceiver(this, intentFilter);
    }

}
