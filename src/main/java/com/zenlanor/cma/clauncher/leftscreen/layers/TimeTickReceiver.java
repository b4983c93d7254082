package com.zenlanor.cma.clauncher.leftscreen.layers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

/**
 * Moves the clock on at each minute tick or change of time or zone, flipping the digits that
 * changed one after another, and renews the date line.
 */
final class TimeTickReceiver extends BroadcastReceiver {

    /**
     * This is the step between successive digit flips; for example, 12:59 to 13:00 changes three
     * digits, each flipping one step after the last.
     */
    private static final int FLIP_STEP_DELAY = 250;

    final LeftScreenTimeLayer layer;

    TimeTickReceiver(LeftScreenTimeLayer layer) {
        this.layer = layer;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Calendar calendar = Calendar.getInstance();
        // HOUR_OF_DAY gives 0..23, so the clock is passed the 24-hour value.
        layer.updateTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true,
                FLIP_STEP_DELAY);
        layer.updateDate();
    }
}
