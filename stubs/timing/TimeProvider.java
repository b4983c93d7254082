// Stand-in for the timing library: the time since the app's first run.
package timing;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the timing library's TimeProvider: the milliseconds since the app's first run,
 * whose moment it keeps in the app's preferences. The app starts it with its context.
 */
public class TimeProvider {

    private static TimeProvider instance;
    private static SharedPreferences prefs;

    public static void start(Context context) {
        prefs = context.getSharedPreferences("_timing", Context.MODE_PRIVATE);
    }

    public static synchronized TimeProvider getInstance() {
        if (instance == null) {
            instance = new TimeProvider();
        }
        return instance;
    }

    public long getTime() {
        long now = System.currentTimeMillis();
        long firstRun = prefs.getLong("first_run", 0);
        if (firstRun == 0) {
            firstRun = now;
            prefs.edit().putLong("first_run", firstRun).apply();
        }
        return now - firstRun;
    }
}
