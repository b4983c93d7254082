/*
 * Checks LeftScreenTimeLayer's flip clock: the digit images for 24- and 12-hour time, the flip and
 * date refresh on a minute tick, and the alarm and calendar launches. Each digit has a main and a
 * flip ImageView. digit reads whichever of the pair is visible and reports the drawable resource
 * it was created from, so assertions compare resource ids rather than pixels. updateTime is called
 * directly with an hour and minute, and its two further arguments are left at false and 0.
 */
package com.zenlanor.cma.clauncher.leftscreen.layers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.provider.AlarmClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlanor.cma.clauncher.Launcher;
import com.zenlanor.cma.clauncher.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowSettings;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LeftScreenTimeLayerTest {

    private Launcher launcher;
    private LeftScreenTimeLayer clock;

    @Before
    public void startLauncher() {
        launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The clock is found in the launcher's own hierarchy, so the tick broadcast sent through
        // the launcher reaches it.
        clock = launcher.findViewById(R.id.left_screen_layer_time);
    }

    /** The image shown by the visible view of the digit's pair. */
    private int digit(int id, int flipId) {
        ImageView view = clock.findViewById(id);
        // When the main view is not visible, the flip view holds the shown digit. The separator
        // passes its own id twice because it has no flip partner.
        if (view.getVisibility() != View.VISIBLE) {
            view = clock.findViewById(flipId);
        }
        // getCreatedFromResId gives the resource id the drawable was inflated from.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private int[] shownTime() {
        return new int[]{
                digit(R.id.left_screen_layer_time_hour_tens, R.id.left_screen_layer_time_hour_tens_flip),
                digit(R.id.left_screen_layer_time_hour_ones, R.id.left_screen_layer_time_hour_ones_flip),
                digit(R.id.left_screen_layer_time_separator, R.id.left_screen_layer_time_separator),
                digit(R.id.left_screen_layer_time_minute_tens, R.id.left_screen_layer_time_minute_tens_flip),
                digit(R.id.left_screen_layer_time_minute_ones, R.id.left_screen_layer_time_minute_ones_flip)};
    }

    @Test
    public void theClockShowsTheTimeIn24And12HourFormat() {
        // At 13:10 in 24-hour format the images are 1, 3, separator clock_hand_1e, 1, 0.
        ShadowSettings.set24HourTimeFormat(true);
        clock.updateTime(13, 10, false, 0);
        assertArrayEquals(new int[]{R.drawable.clock_hand_1, R.drawable.clock_hand_3, R.drawable.clock_hand_1e,
                R.drawable.clock_hand_1, R.drawable.clock_hand_0}, shownTime());

        // The same 13:10 in 12-hour format shows 0 and 1 for the hour and the clock_hand_s
        // separator.
        ShadowSettings.set24HourTimeFormat(false);
        clock.updateTime(13, 10, false, 0);
        assertArrayEquals(new int[]{R.drawable.clock_hand_0, R.drawable.clock_hand_1, R.drawable.clock_hand_s,
                R.drawable.clock_hand_1, R.drawable.clock_hand_0}, shownTime());
    }

    @Test
    public void aMinuteTickFlipsTheChangedDigitsAndRenewsTheDate() {
        ShadowSettings.set24HourTimeFormat(true);
        // Adding 12 mod 24 always changes the ones digit: 09 becomes 21 (9 vs 1), and 15 becomes
        // 03 (5 vs 3). A tick that reads the real hour must therefore flip that digit.
        clock.updateTime((Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 12) % 24, 0, false, 0);
        ((TextView) clock.findViewById(R.id.left_screen_layer_time_date)).setText("");

        // The date was cleared just before, so the assertion proves the tick rewrote it. The
        // broadcast is delivered on the main looper, hence the idle.
        launcher.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        shadowOf(Looper.getMainLooper()).idle();

        // A changed digit swaps visibility: the main view goes INVISIBLE, not GONE, and its flip
        // view shows.
        assertEquals(View.INVISIBLE, clock.findViewById(R.id.left_screen_layer_time_hour_ones).getVisibility());
        assertEquals(View.VISIBLE, clock.findViewById(R.id.left_screen_layer_time_hour_ones_flip).getVisibility());
        // The expected text uses Locale.US, so it matches only while the default locale formats
        // the same way.
        assertEquals(new SimpleDateFormat("EEEE, MMMM d", Locale.US).format(new Date()),
                ((TextView) clock.findViewById(R.id.left_screen_layer_time_date)).getText().toString());
    }

    @Test
    public void theAlarmIconAsksToSetAnAlarm() {
        // Tapping the alarm icon must start an activity with the set-alarm action.
        clock.findViewById(R.id.left_screen_layer_time_alert_img).performClick();
        assertEquals(AlarmClock.ACTION_SET_ALARM, shadowOf(launcher).getNextStartedActivity().getAction());
    }

    @Test
    public void theDateOpensACalendarApp() throws Exception {
        // A fake calendar app with a VIEW filter for time/epoch content and a MAIN/LAUNCHER
        // filter, so either kind of query finds it.
        ComponentName calendar = new ComponentName("org.example.calendar", "org.example.calendar.Main");
        ShadowPackageManager pm = shadowOf(launcher.getPackageManager());
        IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
        view.addCategory(Intent.CATEGORY_DEFAULT);
        view.addDataScheme("content");
        view.addDataType("time/epoch");
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        // The activity must be known to the package manager before filters can be attached to it;
        // otherwise Robolectric throws, which the throws clause covers.
        pm.addActivityIfNotPresent(calendar);
        pm.addIntentFilterForActivity(calendar, view);
        pm.addIntentFilterForActivity(calendar, main);

        clock.findViewById(R.id.left_screen_layer_time_date).performClick();
        assertEquals(calendar, shadowOf(launcher).getNextStartedActivity().getComponent());
    }
}
