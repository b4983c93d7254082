/*
 * Builds the list of running apps other than this one. Processes from RunningProcessManager are
 * grouped by package into RunningApp objects, each holding the package's label, its pids and, from
 * the first matching running service, that service's pid and possibly its component. System and
 * user apps are counted in static fields while grouping. The grouped apps are then returned in a
 * new list, with user apps placed before system apps.
 */
package com.zenlanor.cma.cleanmemory;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ActivityManager.RunningServiceInfo;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;
import android.util.Log;

import com.zenlanor.cma.clauncher.Launcher;
import com.zenlanor.cma.cleanmemory.RunningProcessManager.Process;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Scan applications that is running.
 */
public class RunningAppScanner {
    private static final String TAG = RunningAppScanner.class
            .getSimpleName();
    /**
     * Counters that persist across scans: each package added to the map increments one of them,
     * and getRunningApps does not reset them.
     */
    public static int userAppCount = 0;// record user apps number
    public static int systemAppCount = 0;// record system apps number

    private static HashMap<String, ApplicationInfo> appInfoCache = new HashMap<String, ApplicationInfo>();

    /**
     * Get running apps
     * 
     * @param context Context
     * @return Apps that is running
     */
    public static List<RunningApp> getRunningApps(Context context) {
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<RunningAppProcessInfo> procList = am.getRunningAppProcesses();
        List<RunningServiceInfo> serviceInfos = am.getRunningServices(256);
        List<Process> phoneTopList = RunningProcessManager.getRunningProcesses();
        // Keyed by package name, so that several processes of one package merge into a single
        // RunningApp.
        Map<String, RunningApp> appStoreMap = new HashMap<String, RunningApp>();
        Map<String, Integer> topMap = new HashMap<String, Integer>();

        for (Process phoneProcess : phoneTopList) {
            if (phoneProcess == null)
                continue;

            String packageName = phoneProcess.getPackageName();
            // Processes of this app's own package, compared ignoring case, are left out.
            if (packageName.equalsIgnoreCase(context.getPackageName()))
                continue;

            try {
                // Falls back to the package manager when the cache has no entry for this process
                // name; a missing package throws, and the catch below skips that process.
                ApplicationInfo applicationInfo = appInfoCache
                        .get(phoneProcess.processName);
                if (applicationInfo == null) {
                    PackageInfo pi = context.getPackageManager()
                            .getPackageInfo(packageName,
                                    PackageManager.GET_ACTIVITIES);
                    applicationInfo = pi.applicationInfo;
                }

                RunningApp app = null;
                if (appStoreMap.containsKey(packageName)) {
                    app = appStoreMap.get(packageName);
                }

                if (app == null)
                    app = new RunningApp();

                // For a package seen before, the name and process name are overwritten by the
                // latest process, while its pid is added to the existing list.
                String appName = applicationInfo.loadLabel(
                        context.getPackageManager()).toString();
                app.setAppName(appName);
                app.setPackageName(packageName);
                app.setProcessName(phoneProcess.processName);
                app.addPid(phoneProcess.pid);
                // Service lookup, the system flag and counting happen once per package, on its
                // first process.
                if (!appStoreMap.containsKey(packageName)) {
                    // find the running service info from the running service
                    // list
                    fillServiceInfo(app, phoneProcess, serviceInfos);
                    // check the system & none system apps
                    boolean isSystem = (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 1;
                    if (isSystem) {
                        systemAppCount++;
                        app.setSystemApp(true);
                    } else {
                        userAppCount++;
                        app.setSystemApp(false);
                    }
                    appStoreMap.put(packageName, app);
                }
            } catch (Exception e) {
                Log.e(TAG, e.toString());
            }
        }

        List<RunningApp> curPriList = new ArrayList<RunningApp>();
        List<RunningApp> mediumPriList = new ArrayList<RunningApp>();
        List<RunningApp> lowPriList = new ArrayList<RunningApp>();
        // With topMap empty, system apps are appended and user apps are inserted at the front.
        // User apps therefore come first, in reverse HashMap iteration order: iterating A
        // (system), B (user), C (user) gives C, B, A.
        boolean isPriPhone = topMap.isEmpty();
        for (String key : appStoreMap.keySet()) {
            if (isPriPhone) {
                if (appStoreMap.get(key).isSystemApp()) {
                    curPriList.add(appStoreMap.get(key));
                } else {
                    curPriList.add(0, appStoreMap.get(key));
                }
            } else if (topMap.containsKey(key)) {
                appStoreMap.get(key).markPrioritized();
                int topMK = topMap.get(key);
                if (topMK == 3) {
                    lowPriList.add(appStoreMap.get(key));
                } else {
                    mediumPriList.add(appStoreMap.get(key));
                }
            } else {
                if (appStoreMap.get(key).isSystemApp()) {
                    lowPriList.add(0, appStoreMap.get(key));
                } else {
                    mediumPriList.add(0, appStoreMap.get(key));
                }
            }
        }

        if (!isPriPhone) {
            curPriList.addAll(mediumPriList);
            curPriList.addAll(lowPriList);
        }

        // The fetched lists and the map are emptied before returning; the returned list holds the
        // RunningApp objects themselves, so it is unaffected.
        if (procList != null) {
            procList.clear();
        }
        if (serviceInfos != null) {
            serviceInfos.clear();
        }
        appStoreMap.clear();

        return curPriList;
    }

    /**
     * Finds the first running service whose package matches the process's package, ignoring case,
     * adds that service's pid to the app and stops looking; later services of the same package are
     * ignored.
     */
    private static void fillServiceInfo(RunningApp app, Process phoneProcess,
            List<RunningServiceInfo> serviceInfos) {
        for (int i = 0; i < serviceInfos.size(); i++) {
            String packageName = phoneProcess.getPackageName();
            RunningServiceInfo serviceInfo = serviceInfos.get(i);
            if (packageName.equalsIgnoreCase(serviceInfo.service
                    .getPackageName())) {
                app.addPid(serviceInfo.pid);
                ServiceInfo curInfo = null;
                try {
                    curInfo = Launcher
                            .getInstance().getPackageManager()
                            .getServiceInfo(serviceInfo.service, 0);
                } catch (Exception e) {
                    // service info is optional here
                }

                // The component is kept for stopping only if the service runs in the foreground,
                // is exported and needs no permission; a failed ServiceInfo lookup leaves it out.
                if (serviceInfo.foreground && curInfo != null
                        && curInfo.exported
                        && TextUtils.isEmpty(curInfo.permission))
                    app.addService(serviceInfo.service);
                break;
            }
        }
    }
}
