/*
 * Tests the interstitial factory, which builds one request per ad platform for an ad id and falls
 * through them in order. For id "1001" Facebook has no fill and AdMob loads; for "1002" nothing
 * fills and only the last failure is reported. The listener collects results in two lists that
 * JUnit creates anew for each test instance.
 */
package com.mimeren.ads.mediation.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.mimeren.ads.mediation.ad.MediationAdItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdRequestInterstitialFactoryTest {

    private final List<MediationAdItem> loaded = new ArrayList<MediationAdItem>();
    private final List<String> failures = new ArrayList<String>();
    private final RequestListener listener = new RequestListener() {
        @Override
        public void onSuccess(List<MediationAdItem> ads) {
            loaded.addAll(ads);
        }

        @Override
        public void onFailed(String error) {
            failures.add(error);
        }
    };

    /**
     * Only mAdId is set; everything else in AdBeanInfo keeps its default.
     */
    private AdRequestInterstitialFactory factory(String adId) {
        AdBeanInfo info = new AdBeanInfo();
        info.mAdId = adId;
        return new AdRequestInterstitialFactory(listener, RuntimeEnvironment.getApplication(), info);
    }

    @Test
    public void facebookHasNoFillSoAdmobLoadsAndItsWrapperShows() {
        factory("1001").load();
        // Load callbacks are posted to the main looper, so nothing reaches the listener until it
        // idles.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(failures.isEmpty());
        assertEquals(1, loaded.size());
        InterstitialWrapper interstitial = loaded.get(0).getInterstitialWrapper();
        assertTrue(interstitial.isLoaded());
        // Showing consumes the loaded ad, so isLoaded turns false afterwards.
        interstitial.show();
        assertFalse(interstitial.isLoaded());
        interstitial.destroy();
    }

    @Test
    public void whenNoPlatformFillsTheLastFailureIsReported() {
        factory("1002").load();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(loaded.isEmpty());
        // A single entry means the earlier platform's failure was not reported and only the last
        // one was.
        assertEquals(Arrays.asList("onAdFailedToLoad reason:3"), failures);
    }

    @Test
    public void unknownPlatformsAreDroppedAndAnEmptyAdIdThrows() {
        AdRequestInterstitialFactory factory = factory("1001");
        // For "1001" exactly two requests are built, Facebook first and AdMob second, which sets
        // the fallback order.
        assertEquals(2, factory.wrappers.size());
        assertTrue(factory.wrappers.get(0) instanceof FacebookInterstitialAdRequest);
        assertTrue(factory.wrappers.get(1) instanceof AdmobInterstitialAdRequest);
        try {
            // An empty ad id must throw IllegalStateException in the constructor; reaching fail()
            // means it did not.
            factory("");
            fail();
        } catch (IllegalStateException expected) {
        }
    }
}
