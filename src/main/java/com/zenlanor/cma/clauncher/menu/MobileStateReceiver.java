/*
 * Broadcast receiver that asks the menu to refresh its mobile-data circle on connectivity changes
 * and on SIM state changes. It is registered through register on the menu's context.
 */
package com.zenlanor.cma.clauncher.menu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

/**
 * Refreshes the mobile-data circle when the connectivity or the SIM state changes.
 */
final class MobileStateReceiver extends BroadcastReceiver
{
    private IntentFilter intentFilter = new IntentFilter();

    final ControlCenterMenu menu;

    public MobileStateReceiver(ControlCenterMenu menu)
    {
        this.menu = menu;
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // The SIM action is given by its literal string rather than a public constant.
        intentFilter.addAction("android.intent.action.SIM_STATE_CHANGED");
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        // Both actions lead to the same refresh, and the intent is not inspected.
        menu.updateMobileState();
    }

    public final void register() {
        menu.context.registerReceiver(this, intentFilter);
    }

}
