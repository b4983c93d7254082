// Stand-in for the Facebook Audience Network SDK: a full-screen interstitial.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Loads on the main thread after the call, when placements.tsv fills its placement with an
 * interstitial; a shown ad is used up.
 */
public class InterstitialAd implements Ad, Runnable {

    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(this);
    }

    @Override
    public void run() {
        if (listener == null) {
            return;
        }
        if (Inventory.find(placementId, "interstitial").isEmpty()) {
            listener.onError(this, new AdError("No fill"));
        } else {
            loaded = true;
            listener.onAdLoaded(this);
        }
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        // Shows nothing and never reports a dismissal, unlike the real full-screen ad.
        listener.onInterstitialDisplayed(this);
        return true;
    }

    public void destroy() {
        loaded = false;
        listener = null;
    }
}
