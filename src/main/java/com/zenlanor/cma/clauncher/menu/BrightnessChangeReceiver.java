/*
 * Repaints the menu's brightness-mode tile when the custom "com.android.change.bright" action is
 * broadcast. The constructor builds the filter, and register() attaches it through the menu's
 * context. The menu unregisters it in unregisterReceivers.
 */
package com.zenlanor.cma.clauncher.menu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

final class BrightnessChangeReceiver extends BroadcastReceiver
{
    private IntentFilter intentFilter = new IntentFilter();

    final ControlCenterMenu menu;

    public BrightnessChangeReceiver(ControlCenterMenu menu)
    {
        this.menu = menu;
        intentFilter.addAction("com.android.change.bright");
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        menu.updateBrightnessToggle();
    }

    public final void register() {
        menu.context.registerReceiver(this, intentFilter);
    }

}
