/*
 * Relays Bluetooth adapter state changes to the control-center menu, which then repaints its
 * Bluetooth circle. The filter is filled in the constructor, and register() attaches it through
 * the menu's context. unregisterReceivers in the menu undoes that registration.
 */
package com.zenlanor.cma.clauncher.menu;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

final class BluetoothStateReceiver extends BroadcastReceiver
{
    private IntentFilter intentFilter = new IntentFilter();
    final ControlCenterMenu menu;


    public BluetoothStateReceiver(ControlCenterMenu menu)
    {
        this.menu = menu;
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        menu.updateBluetoothState();
    }

    public final void register() {
        menu.context.registerReceiver(this, intentFilter);
    }

}
