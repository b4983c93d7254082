/*
 * Listens to the interstitial ad owned by an InterstitialAdManager. On close it runs the manager's
 * close callback, if one is set, and then requests a new ad right away, so a later showIfLoaded
 * can find one ready.
 */
package com.zenlanor.ads.a;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

final class InterstitialAdListener extends AdListener {

    final InterstitialAdManager owner;

    InterstitialAdListener(InterstitialAdManager manager) {
        this.owner = manager;
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        if (owner.closeCallback != null) {
            owner.closeCallback.onClosed();
        }
        owner.interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
    }

    @Override
    public final void onAdOpened() {
        super.onAdOpened();
    }
}
