// Stand-in for the timing library: the time since the app's first run.
package timing;

import android.app.ActivityThread;
import android.app.Application;
import android.content.SharedPreferences;

/**
 * Stand-in for the timing library's TimeProvider: the milliseconds since the app's first run,
 * whose moment it keeps in the app's preferences.
 */
public class TimeProvider {

    private static TimeProvider instance;

    public static synchronized TimeProvider getInstance() {
        if (instance == null) {
            instance = new TimeProvider();
        }
        return instance;
    }

    public long getTime() {
        Application application = ActivityThread.currentApplication();
        SharedPreferences prefs = application.getSharedPreferences("_timing", 0);
        long now = System.currentTimeMillis();
        long firstRun = prefs.getLong("first_run", 0);
        if (firstRun == 0) {
            firstRun = now;
            prefs.edit().putLong("first_run", firstRun).apply();
        }
        return now - firstRun;
    }
}
