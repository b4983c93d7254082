// Stand-in for the Facebook Audience Network SDK: the interstitial's callbacks.
package com.facebook.ads;

/**
 * Told when an interstitial loads, fails, shows or is dismissed.
 */
public interface InterstitialAdListener {

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
