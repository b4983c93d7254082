package com.zenlanor.cma.cleanmemory;

import android.app.ActivityManager;
import android.app.ActivityManager.MemoryInfo;
import android.content.Context;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

/**
 * This class is used to retrieve memory status of operating system.
 */
public final class MemoryStatus {
    /**
     * Its first line has the form "MemTotal: 333164 kB".
     */
    private static final String MEMINFO_FILE = "/proc/meminfo";
    public long totalMem, availMem;
    private Context context = null;
    private ActivityManager activityManager = null;

    /**
     * Each getInstance call builds a new object; nothing is shared between callers.
     */
    private MemoryStatus(Context context) {
        this.context = context;
        activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
    }

    public static MemoryStatus getInstance(Context context) {
        return new MemoryStatus(context);
    }

    /**
     * @return Percent of used ram
     */
    public final int getUsedPercent() {
        MemoryInfo memory = new MemoryInfo();
        activityManager.getMemoryInfo(memory);
        availMem = memory.availMem;
        // The total RAM size is cached in preferences, so /proc/meminfo is read only until a value
        // has been stored.
        long total = CleanPrefs.getRamSize(context);
        if (total == 0) {
            // get total mem size, format is Long
            FileReader fileReader = null;
            BufferedReader memInfoReader = null;
            try {
                fileReader = new FileReader(MEMINFO_FILE);
                memInfoReader = new BufferedReader(fileReader, 2048);
                String memInfoMatch = memInfoReader.readLine(); // first line is memory size

                // MemTotal: 333164 kB
                String[] array = memInfoMatch.split("\\s+");
                // The value is in kB, so 333164 becomes 341159936 bytes.
                totalMem = Long.valueOf(array[1]) * 1024;

                CleanPrefs.setRamSize(context, totalMem);
            } catch (FileNotFoundException e) {
                // total memory stays unread
            } catch (IOException e) {
                // total memory stays unread
            } catch (ArrayIndexOutOfBoundsException e) {
                // when cannot parse /proc/meminfo
            } finally {
                try {
                    if (memInfoReader != null) {
                        memInfoReader.close();
                    }
                } catch (IOException e) {
                }
            }
        } else {
            totalMem = total;
        }
        // If the total could not be read it stays 0 and 0 is returned.
        // Example: total 1000, free 250 gives 75.
        return totalMem == 0 ? 0 : (int) ((totalMem - availMem) / (double) totalMem * 100);
    }
}
