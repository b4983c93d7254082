/*
 * Drives the launcher's left screen with simulated touch streams and checks MainContentContainer's
 * open state and scroll offset, a tap on the search bar, and the ad rotation in
 * LeftScreenContainer. Each test gets a fresh launcher from startLauncher. The touch helpers share
 * the downTime field, so every event in one gesture carries the same down time. settle advances
 * the main looper and pulls the scroller's position into getScrollX; fully open reads as minus the
 * container width.
 */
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
import android.view.View;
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
        // setup() runs the activity through create, start, resume and visible, so views are laid
        // out and getWidth returns a real size; idle then runs work posted during startup.
        launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        mainContent = launcher.findViewById(R.id.main_content_container);
        leftScreen = launcher.findViewById(R.id.left_screen_layer);
    }

    /**
     * Down time of the gesture in progress. press and the search-bar test set it, and touch stamps
     * each event relative to it, so a new gesture must reset it first.
     */
    private long downTime;

    /** One touch event at (x, y), the given time after the last down, through the launcher's window. */
    private void touch(int action, long millis, float x, float y) {
        // Events enter through the activity rather than a view, so they pass down the window's
        // hierarchy as real input would; the final 0 is the meta state.
        launcher.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + millis, action, x, y, 0));
    }

    /** A down at fromX, then ten moves to toX over the given time. */
    private void press(float fromX, float toX, long millis) {
        downTime = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, 0, fromX, 400);
        // Ten evenly spaced moves, each at i/10 of both distance and time; press(10, 110, 2000)
        // puts move 5 at x=60, 1000 ms. The same distance can therefore be made slow (2000 ms) or
        // fast (50 ms).
        for (int i = 1; i <= 10; i++) {
            touch(MotionEvent.ACTION_MOVE, millis * i / 10, fromX + (toX - fromX) * i / 10, 400);
        }
    }

    /** A horizontal drag from fromX to toX over the given time, then the lift. */
    private void drag(float fromX, float toX, long millis) {
        press(fromX, toX, millis);
        // The lift comes at the time and place of the last move, so it adds no distance.
        touch(MotionEvent.ACTION_UP, millis, toX, 400);
    }

    private void settle() {
        // 400 ms of looper time lets posted and timed animation steps run. computeScroll is called
        // directly because no draw pass runs here to call it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        mainContent.computeScroll();
    }

    private String adTitle() {
        // The title lives inside the ad view, so the lookup goes through the ad container first.
        return ((TextView) leftScreen.findViewById(R.id.left_screen_layer_ad).findViewById(R.id.ad_title))
                .getText().toString();
    }

    @Test
    public void aTapStaysClosedADragPastSixtyPercentFollowsAndOpensAndFlingsOpenAndClose() {
        int width = mainContent.getWidth();
        // Zero distance in 50 ms is a tap and must not open the screen.
        drag(100, 100, 50);
        assertFalse(mainContent.isLeftScreenOpen());
        // A slow drag of 40% of the width stays closed and, once settled, snaps back to scroll 0.
        drag(10, 10 + width * 0.4f, 2000);
        settle();
        assertFalse(mainContent.isLeftScreenOpen());
        assertEquals(0, mainContent.getScrollX());

        // Without a lift the content follows the finger. With a width of 480 the finger moves 336
        // px, and the scroll is already below -240.
        press(10, 10 + width * 0.7f, 2000);
        assertTrue(mainContent.getScrollX() < -width / 2);
        touch(MotionEvent.ACTION_UP, 2000, 10 + width * 0.7f, 400);
        // The open state is set at the lift, before settle; the animation then ends at exactly
        // -width.
        assertTrue(mainContent.isLeftScreenOpen());
        settle();
        assertEquals(-width, mainContent.getScrollX());

        // A 50 ms leftward drag of 30% closes the open screen. A 50 ms rightward drag of 30% opens
        // it, where the slow 40% drag did not, so speed decides these cases.
        drag(width * 0.8f, width * 0.5f, 50);
        assertFalse(mainContent.isLeftScreenOpen());
        // The screen must be at rest and closed before the next gesture starts.
        settle();
        drag(10, 10 + width * 0.3f, 50);
        assertTrue(mainContent.isLeftScreenOpen());
    }

    @Test
    public void aSlowDragThatTurnsBackPastItsStartLeavesItClosedOrOpen() {
        int width = mainContent.getWidth();
        // Moves right 100 px over 1000 ms, then back to x=50, left of the start at 100, and lifts
        // there; the net leftward motion leaves it closed.
        press(100, 200, 1000);
        touch(MotionEvent.ACTION_MOVE, 2000, 50, 400);
        touch(MotionEvent.ACTION_UP, 3000, 50, 400);
        assertFalse(mainContent.isLeftScreenOpen());

        drag(10, 10 + width * 0.7f, 2000);
        settle();
        // The mirror case from open: a small leftward move, then back to 0.9w, right of the 0.8w
        // start, keeps it open.
        press(width * 0.8f, width * 0.7f, 1000);
        touch(MotionEvent.ACTION_MOVE, 2000, width * 0.9f, 400);
        touch(MotionEvent.ACTION_UP, 3000, width * 0.9f, 400);
        assertTrue(mainContent.isLeftScreenOpen());
    }

    @Test
    public void aTapOnTheOpenLeftScreensSearchBarOpensSearch() {
        // Opens and settles so the search bar is on screen before its position is read.
        drag(10, 10 + mainContent.getWidth() * 0.7f, 2000);
        settle();
        int[] at = new int[2];
        View searchBar = launcher.findViewById(R.id.search_bg_layout);
        // Window coordinates match what dispatchTouchEvent on the activity expects; the tap lands
        // at the bar's centre.
        searchBar.getLocationInWindow(at);
        downTime = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, 0, at[0] + searchBar.getWidth() / 2f, at[1] + searchBar.getHeight() / 2f);
        touch(MotionEvent.ACTION_UP, 50, at[0] + searchBar.getWidth() / 2f, at[1] + searchBar.getHeight() / 2f);
        // idle lets a posted click run. The tap must leave the screen open and start the global
        // search action.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(mainContent.isLeftScreenOpen());
        assertEquals(SearchManager.INTENT_ACTION_GLOBAL_SEARCH,
                shadowOf(launcher).getNextStartedActivity().getAction());
    }

    @Test
    public void theBatchShowsItsFirstAdAndAFlingCloseShowsTheNext() {
        // The batch's first ad is shown straight after launch.
        assertEquals("Pocket Chef", adTitle());

        int width = mainContent.getWidth();
        drag(10, 10 + width * 0.7f, 2000);
        // No settle between the drags, since the open state is already set at the first lift. 600
        // ms of looper time lets the fast close finish and the next ad be bound.
        drag(width * 0.8f, width * 0.5f, 50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("Trail Maps", adTitle());
    }

    @Test
    public void theEndOfTheBatchOrAnHourOldBatchAsksForANewOne() {
        // Two calls reach the third title. The call past the end shows the first title again once
        // idle has run the posted work.
        leftScreen.showNextAd();
        leftScreen.showNextAd();
        assertEquals("Word Garden", adTitle());
        leftScreen.showNextAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Pocket Chef", adTitle());

        leftScreen.showNextAd();
        assertEquals("Trail Maps", adTitle());
        // commit writes synchronously. Backdating left_screen_ad in event_tracker by 61 minutes
        // makes the batch older than an hour, so the next call returns to the first title
        // mid-batch.
        launcher.getSharedPreferences("event_tracker", Context.MODE_PRIVATE).edit()
                .putLong("left_screen_ad", System.currentTimeMillis() - 61 * 60 * 1000L).commit();
        leftScreen.showNextAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Pocket Chef", adTitle());
    }
}
