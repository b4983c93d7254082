// Stand-in for Google Mobile Ads: an ad's callbacks, each doing nothing unless overridden.
package com.google.android.gms.ads;

/**
 * Told when an ad loads, fails, opens, closes or leaves the app.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
