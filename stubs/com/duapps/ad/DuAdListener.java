// Stand-in for the DU ad SDK: the ad load listener.
package com.duapps.ad;

/**
 * Stand-in for the DU ad SDK's load listener.
 */
public interface DuAdListener {

    void onAdLoaded(DuNativeAd ad);

    void onError(DuNativeAd ad, String error);
}
