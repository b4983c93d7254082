package com.zenlanor.cma.clauncher.leftscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.zenlanor.cma.clauncher.Launcher;
import com.zenlanor.cma.clauncher.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LeftScreenTest {

    private Launcher launcher;
    private MainContentContainer mainContent;
    private LeftScreenContainer leftScreen;

    @Before
    public void startLauncher() {
        launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        mainContent = (MainContentContainer) launcher.findViewById(R.id.main_content_container);
        leftScreen = (LeftScreenContainer) launcher.findViewById(R.id.left_screen_layer);
    }

    /** A horizontal drag from fromX to toX in ten moves over the given time, then the lift. */
    private void drag(float fromX, float toX, long millis) {
        long down = SystemClock.uptimeMillis();
        mainContent.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, 200, 0));
        for (int i = 1; i <= 10; i++) {
            mainContent.dispatchTouchEvent(MotionEvent.obtain(down, down + millis * i / 10,
                    MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 10, 200, 0));
        }
        mainContent.dispatchTouchEvent(MotionEvent.obtain(down, down + millis, MotionEvent.ACTION_UP, toX, 200, 0));
    }

    private String adTitle() {
        return ((TextView) leftScreen.findViewById(R.id.left_screen_layer_ad).findViewById(R.id.ad_title))
                .getText().toString();
    }

    @Test
    public void aDragPastSixtyPercentOpensTheLeftScreenAndAFlingLeftClosesIt() {
        int width = mainContent.getWidth();
        drag(10, 10 + width * 0.4f, 2000);
        assertFalse(mainContent.isLeftScreenOpen());

        drag(10, 10 + width * 0.7f, 2000);
        assertTrue(mainContent.isLeftScreenOpen());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        mainContent.computeScroll();
        assertEquals(-width, mainContent.getScrollX());

        drag(width * 0.8f, width * 0.5f, 50);
        assertFalse(mainContent.isLeftScreenOpen());
    }

    @Test
    public void theSearchBarOpensSearch() {
        launcher.findViewById(R.id.search_bg_layout).performClick();
        assertEquals(SearchManager.INTENT_ACTION_GLOBAL_SEARCH,
                shadowOf(launcher).getNextStartedActivity().getAction());
    }

    @Test
    public void theBatchShowsItsFirstAdAndAFlingCloseShowsTheNext() {
        assertEquals("Pocket Chef", adTitle());

        int width = mainContent.getWidth();
        drag(10, 10 + width * 0.7f, 2000);
        drag(width * 0.8f, width * 0.5f, 50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("Trail Maps", adTitle());
    }

    @Test
    public void theEndOfTheBatchOrAnHourOldBatchAsksForANewOne() {
        leftScreen.showNextAd();
        leftScreen.showNextAd();
        assertEquals("Word Garden", adTitle());
        leftScreen.showNextAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Pocket Chef", adTitle());

        leftScreen.showNextAd();
        assertEquals("Trail Maps", adTitle());
        launcher.getSharedPreferences("event_tracker", Context.MODE_PRIVATE).edit()
                .putLong("left_screen_ad", System.currentTimeMillis() - 61 * 60 * 1000L).commit();
        leftScreen.showNextAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Pocket Chef", adTitle());
    }
}
