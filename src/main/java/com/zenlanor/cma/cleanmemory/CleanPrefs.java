/*
 * Persists the total RAM size, in bytes, in a private preferences file that is cached in a static
 * field.
 */
package com.zenlanor.cma.cleanmemory;

import android.content.Context;
import android.content.SharedPreferences;

public final class CleanPrefs {
    private static SharedPreferences prefs;

    private static final SharedPreferences getPrefs(Context context) {
        // The first context passed is the one used from then on.
        if (prefs == null)
            prefs = context.getSharedPreferences(
                    "DoctorOptim",
                    Context.MODE_PRIVATE);
        return prefs;
    }

    public static long getRamSize(Context context) {
        getPrefs(context);
        // 0 means never stored; MemoryStatus then reads /proc/meminfo and saves the result here.
        return prefs.getLong("ram_size", 0L);
    }

    public static void setRamSize(Context context, long ramSize) {
        getPrefs(context);
        prefs.edit().putLong("ram_size", ramSize).commit();
    }
}
