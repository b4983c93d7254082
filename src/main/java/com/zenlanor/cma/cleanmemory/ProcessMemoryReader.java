/*
 * Sums the proportional set size of all processes of one running app. It copies the app's pids
 * into an array, calls ActivityManager.getProcessMemoryInfo through reflection and reads
 * getTotalPss from each result the same way. The kilobyte total is then converted to bytes. Both
 * reflected methods are looked up once and cached in static fields.
 */
package com.zenlanor.cma.cleanmemory;

import android.app.ActivityManager;
import android.os.Debug;

import java.lang.reflect.Method;

public final class ProcessMemoryReader {
    private static Method getProcessMemoryInfoMethod = null;
    private static Method getTotalPssMethod = null;

    /**
     * Get PSS.
     * 
     * @param activitymanager ActivityManager
     * @param app The application.
     * @return process memory size in bytes
     */
    public static long getProcessesPss(ActivityManager activitymanager, RunningApp app) {
        int[] pid = new int[app.getPids().size()];
        for (int m = 0; m < pid.length; m++) {
            pid[m] = app.getPids().get(m);
        }
        long totalPss = 0;
        try {
            Debug.MemoryInfo[] memoryInfos = getProcessMemoryInfos(activitymanager, pid);
            // If getProcessMemoryInfos returned null, indexing it throws, the exception is caught
            // below and 0 is returned.
            for (int i = 0; i < pid.length; ++i) {
                totalPss += readPss(memoryInfos[i]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Example: two pids with 1500 and 500 kB give 2000 * 1024 = 2,048,000 bytes; with no pids
        // the result is 0.
        return totalPss * 1024;
    }

    private static int readPss(Debug.MemoryInfo memoryInfo) {
        int totalPss = 0;
        try {
            if (getTotalPssMethod == null) {
                getTotalPssMethod = memoryInfo.getClass().getMethod("getTotalPss");
            }
            totalPss = (Integer) getTotalPssMethod.invoke(memoryInfo);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return totalPss;
    }

    private static Debug.MemoryInfo[] getProcessMemoryInfos(ActivityManager activitymanager, int[] pid) {
        Debug.MemoryInfo[] memoryInfos = null;
        try {
            if (getProcessMemoryInfoMethod == null) {
                getProcessMemoryInfoMethod = ActivityManager.class.getMethod(
                        "getProcessMemoryInfo",
                        int[].class);
            }
            memoryInfos = (Debug.MemoryInfo[]) getProcessMemoryInfoMethod.invoke(activitymanager,
                    new Object[] {
                        pid
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return memoryInfos;
    }
}
