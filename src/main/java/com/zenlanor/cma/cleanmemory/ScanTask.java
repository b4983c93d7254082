/*
 * Fills the activity's running app list and count from RunningAppScanner, marks the scan finished,
 * and only then sends message 1001, so the handler sees the results.
 */
package com.zenlanor.cma.cleanmemory;

final class ScanTask implements Runnable {
    final DesktopCleanProcessActivity activity;

    ScanTask(DesktopCleanProcessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.runningApps = RunningAppScanner
                .getRunningApps(activity.context);
        activity.appCount = activity.runningApps.size();
        activity.scanFinished = true;
        activity.handler.sendEmptyMessage(1001);
    }
}
