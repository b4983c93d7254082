// Stand-in for the DU ad SDK: the ad click callback.
package com.duapps.ad;

/**
 * Stand-in for the DU ad SDK's click callback: told when a registered ad view is tapped.
 */
public interface DuClickCallback {

    void onClick(DuNativeAd ad);
}
