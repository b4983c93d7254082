/*
 * Stops one running app: each of its recorded services is stopped through the Launcher instance,
 * then the whole package is ended. System apps go through restartPackage; other apps go through
 * killBackgroundProcesses above FROYO and through restartPackage otherwise.
 */
package com.zenlanor.cma.cleanmemory;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.zenlanor.cma.clauncher.Launcher;

public final class AppStopper {
    private static ActivityManager activityManager = null;

    public static void stopApp(RunningApp app) {
        if (app.getServices() != null) {
            for (ComponentName comp : app.getServices()) {
                Intent it = new Intent();
                it.setComponent(comp);
                try {
                    // A failing stop is printed and the next service is still tried.
                    Launcher.getInstance().stopService(it);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if (app.isSystemApp()) {
            // Unlike the older-platform branch, exceptions here are not caught and reach the
            // caller.
            getActivityManager().restartPackage(app.getPackageName());
        } else {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
                getActivityManager().killBackgroundProcesses(app.getPackageName());
            } else {
                ActivityManager manager = getActivityManager();
                String packageName = app.getPackageName();
                try {
                    manager.restartPackage(packageName);
                } catch (SecurityException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Synchronized lazy fetch, so concurrent callers share one manager instance.
     */
    private static synchronized ActivityManager getActivityManager() {
        if (activityManager == null) {
            activityManager = (ActivityManager) Launcher
                    .getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        }
        return activityManager;
    }
}
