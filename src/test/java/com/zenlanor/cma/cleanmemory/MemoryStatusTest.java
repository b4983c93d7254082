/*
 * Checks that the memory status works out its used percentage from the RAM size stored in the
 * clean preferences and the free memory the activity manager reports, both set up under
 * Robolectric.
 */
package com.zenlanor.cma.cleanmemory;

import static org.junit.Assert.assertEquals;

import android.app.ActivityManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class MemoryStatusTest {

    @Test
    public void usedPercentComesFromStoredRamSizeAndFreeMemory() {
        Context context = RuntimeEnvironment.getApplication();
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.availMem = 250L;
        Shadows.shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                .setMemoryInfo(info);
        CleanPrefs.setRamSize(context, 1000L);

        // With 1000 stored and 250 free, 750 is in use, and 750 of 1000 gives 75 percent.
        assertEquals(75, MemoryStatus.getInstance(context).getUsedPercent());
    }
}
