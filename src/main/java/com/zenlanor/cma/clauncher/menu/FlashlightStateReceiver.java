/*
 * Broadcast receiver whose filter holds only the flashlight state-changed action; each matching
 * broadcast asks the menu to refresh its flashlight tile. It is registered through register on the
 * menu's context.
 */
package com.zenlanor.cma.clauncher.menu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.zenlanor.cma.flashlight.FlashLightConstants;

/**
 * Refreshes the flashlight tile when the flashlight service reports a change.
 */
final class FlashlightStateReceiver extends BroadcastReceiver
{
    private IntentFilter intentFilter = new IntentFilter();

    final ControlCenterMenu menu;

    public FlashlightStateReceiver(ControlCenterMenu menu)
    {
        this.menu = menu;
        intentFilter.addAction(FlashLightConstants.ACTION_STATE_CHANGED);
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        // The intent is not inspected, and the menu reads the current state itself.
        menu.updateFlashlightState();
    }

    public final void register() {
        // Each call registers this receiver again, so call it once per menu.
        menu.context.registerReceiver(this, intentFilter);
    }

}
