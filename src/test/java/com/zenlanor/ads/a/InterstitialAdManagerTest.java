/*
 * Tests InterstitialAdManager.showIfLoaded, which shows only an ad that has finished loading, and
 * the reload that follows. A load completes only when the main looper idles. A false result or a
 * show both lead to a new load, and a close calls the close callback and loads again.
 */
package com.zenlanor.ads.a;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdManagerTest {

    /**
     * Set by the close callback so the test can see that it ran.
     */
    private boolean closed;

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anAdThatIsNotLoadedIsNotShownAndIsAskedForAgain() {
        InterstitialAdManager manager = new InterstitialAdManager(RuntimeEnvironment.getApplication(),
                "ca-app-pub-1001/interstitial");
        // Before the looper idles the first load has not finished, so nothing is shown.
        assertFalse(manager.showIfLoaded());
        assertFalse(manager.interstitialAd.isLoaded());
        idle();
        assertTrue(manager.interstitialAd.isLoaded());

        // The first show consumes the ad, so an immediate second call finds nothing loaded and
        // returns false.
        assertTrue(manager.showIfLoaded());
        assertFalse(manager.showIfLoaded());
        idle();
        assertTrue(manager.interstitialAd.isLoaded());
    }

    @Test
    public void aLoadedAdShowsAndItsCloseCallsBackAndReloads() {
        InterstitialAdManager manager = new InterstitialAdManager(RuntimeEnvironment.getApplication(),
                "ca-app-pub-1001/interstitial");
        manager.setCloseCallback(new InterstitialCloseCallback() {
            @Override
            public void onClosed() {
                closed = true;
            }
        });
        idle();

        assertTrue(manager.showIfLoaded());
        assertFalse(manager.interstitialAd.isLoaded());
        // Calls the listener's close handler directly, as the ad SDK would after the user
        // dismisses the ad.
        new InterstitialAdListener(manager).onAdClosed();
        assertTrue(closed);
        idle();
        assertTrue(manager.interstitialAd.isLoaded());
    }
}
