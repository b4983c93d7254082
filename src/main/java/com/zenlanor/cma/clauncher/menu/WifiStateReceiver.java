/*
 * Listens for Wi-Fi state changes and has the control center menu re-read the Wi-Fi state on each
 * one; nothing arrives until register is called.
 */
package com.zenlanor.cma.clauncher.menu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;

/**
 * Refreshes the Wi-Fi circle when the Wi-Fi state changes.
 */
final class WifiStateReceiver extends BroadcastReceiver
{
    private IntentFilter intentFilter = new IntentFilter();

    final ControlCenterMenu menu;

    public WifiStateReceiver(ControlCenterMenu menu)
    {
        this.menu = menu;
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        // The intent's extras are not read here; the menu updates the Wi-Fi state itself.
        menu.updateWifiState();
    }

    public final void register() {
        // Registers on the menu's context, so the receiver lives as long as that registration.
        menu.context.registerReceiver(this, intentFilter);
    }

}
