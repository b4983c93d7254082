/*
 * Decides whether the floating search window is shown, using the flags kept by SharedPrefsUtils
 * and asking FloatWindowManager to refresh after each change. Writes happen only in the app's main
 * process and are forced to false while the toolbox suspension switch is off. Reads combine the
 * "ufcs" and "fwss" flags with the fspt time check.
 */
package com.calsalin.weather.floatdisplay;

import android.app.ActivityManager;
import android.content.Context;

import com.calsalin.weather.base.DapLogger;
import com.calsalin.weather.base.SharedPrefsUtils;

import java.util.List;

public class FloatDisplayController {

    private static final String TAG = "FloatDisplayController";

    /**
     * Any exception, including one from the process lookup, is printed and swallowed, and nothing
     * after it runs.
     */
    public static void setFloatSerachWindowIsShow(Context context, Boolean isShow) {
        try {
            // The flags are only written from the main process.
            boolean mainProcess = isMainProcess(context);

            if (mainProcess == true) {
                DapLogger.log(TAG, "悬浮窗_主线程");

                // With toolbox suspension off, both flags are forced false whatever isShow is.
                // setFloatSearchShow still writes only when the window manager reports installed.
                if (! SharedPrefsUtils.isToolboxSuspensionOn(context)) {
                    SharedPrefsUtils.setFloatSearchShow(context, false);
                    SharedPrefsUtils.setUfcs(context, false);
                    FloatWindowManager.getInstance(context).refresh();
                } else {
                    SharedPrefsUtils.setFloatSearchShow(context, isShow);
                    SharedPrefsUtils.setUfcs(context, isShow);
                    FloatWindowManager.getInstance(context).refresh();
                }
            } else {
                DapLogger.log(TAG, "悬浮窗_其他线程");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static boolean getFloatSearchWindowIsShow(Context context) {
        boolean innerShow = SharedPrefsUtils.isFloatSearchShow(context);
        boolean currentShow = SharedPrefsUtils.isUfcs(context);

        // A true "ufcs" wins outright; otherwise "fwss" shows the window only while isFsptActive
        // is false. E.g. ufcs=false, fwss=true with fspt active gives hidden.
        if (currentShow) return true;
        if (innerShow)  return ! SharedPrefsUtils.isFsptActive(context);

        return false;
    }

    public static boolean getFloatSearchSettingIsShow(Context context) {
        boolean fss = SharedPrefsUtils.isFloatSearchSettingShow(context);

        return fss && FloatWindowManager.getInstance(context).isInstalled();
    }

    /**
     * Finds this pid in the running process list and compares its process name to the package
     * name, so a secondary process such as "pkg:remote" returns false. A null list or no matching
     * pid returns true.
     */
    private static boolean isMainProcess(Context context) {

        ActivityManager am = ((ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        if (processInfos != null) {
            for (ActivityManager.RunningAppProcessInfo info : processInfos) {
                if (info.pid == android.os.Process.myPid()) {
                    return context.getPackageName().equals(info.processName);
                }
            }
        }

        return true;
    }
}
