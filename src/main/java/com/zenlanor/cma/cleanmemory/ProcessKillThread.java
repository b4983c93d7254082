package com.zenlanor.cma.cleanmemory;

import android.util.Log;

import java.util.Iterator;

/**
 * Stops every scanned app in list order.
 */
final class ProcessKillThread extends Thread {
    final DesktopCleanProcessActivity activity;

    ProcessKillThread(DesktopCleanProcessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            // Any exception ends the loop, so the apps after the failing one are not stopped.
            Iterator localIterator = this.activity.runningApps.iterator();
            while (true) {
                if (localIterator.hasNext()) {
                    RunningApp localRunningApp = (RunningApp) localIterator.next();
                    this.activity.context.getApplicationContext();
                    AppStopper.stopApp(localRunningApp);
                    continue;
                }

                return;
            }

        } catch (Exception e) {
            Log.e(DesktopCleanProcessActivity.TAG, e.toString());
        }
    }
}
