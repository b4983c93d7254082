/*
 * Background thread that calls AppStopper.stopApp on each app in the activity's running app list,
 * in list order.
 */
package com.zenlanor.cma.cleanmemory;

import android.util.Log;

import java.util.Iterator;

final class ProcessKillThread extends Thread {
    final DesktopCleanProcessActivity activity;

    ProcessKillThread(DesktopCleanProcessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Any exception, including one from stopApp, is logged and ends the loop, so later apps in
        // the list are not stopped.
        try {
            Iterator iterator = this.activity.runningApps.iterator();
            while (true) {
                if (iterator.hasNext()) {
                    RunningApp app = (RunningApp) iterator.next();
                    this.activity.context.getApplicationContext();
                    AppStopper.stopApp(app);
                    continue;
                }

                return;
            }

        } catch (Exception e) {
            Log.e(DesktopCleanProcessActivity.TAG, e.toString());
        }
    }
}
