/*
 * Relays airplane-mode broadcasts to the control-center menu, which then recolors its airplane
 * circle. The constructor builds the filter, and register() attaches it through the menu's
 * context. The menu's unregisterReceivers later detaches it through that same context.
 */
package com.zenlanor.cma.clauncher.menu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

final class AirplaneModeReceiver extends BroadcastReceiver
{
    private IntentFilter intentFilter = new IntentFilter();

    final ControlCenterMenu menu;

    public AirplaneModeReceiver(ControlCenterMenu menu)
    {
        this.menu = menu;
        intentFilter.addAction("android.intent.action.AIRPLANE_MODE");
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        menu.updateAirModeState();
    }

    public final void register() {
        menu.context.registerReceiver(this, intentFilter);
    }

}
