// Stand-in for the stats library's event tracker: remembers when each event last happened.
package stats.tracking;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

/**
 * Keeps the last time of each recorded event in shared preferences, so records outlive restarts.
 * The app starts it with its context.
 */
public final class EventTracker {

    private static SharedPreferences prefs;

    public static void start(Context context) {
        prefs = context.getSharedPreferences("event_tracker", Context.MODE_PRIVATE);
    }

    public static void record(String event) {
        prefs.edit().putLong(event, System.currentTimeMillis()).apply();
    }

    public static boolean isRecorded(String event) {
        return prefs.contains(event);
    }

    public static boolean hasRecentRecord(TimeUnit unit, long duration, String event) {
        return isRecorded(event)
                && System.currentTimeMillis() - prefs.getLong(event, 0L) < unit.toMillis(duration);
    }
}
