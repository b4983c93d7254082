/*
 * Called by the interstitial listener each time the ad is closed, just before a replacement ad is
 * requested.
 */
package com.zenlanor.ads.a;

public interface InterstitialCloseCallback {

    void onClosed();

}
