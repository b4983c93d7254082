// Stand-in for the DU ad SDK: delivers a load result.
package com.duapps.ad;

/**
 * Part of the DU ad stand-in: hands a load's result to the listener on the main thread.
 */
final class AdLoadResult implements Runnable {

    final DuNativeAd ad;

    AdLoadResult(DuNativeAd ad) {
        this.ad = ad;
    }

    @Override
    public void run() {
        ad.deliver();
    }
}
