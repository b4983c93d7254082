package com.mimeren.ads.mediation.request;

import com.google.android.gms.ads.AdListener;

/**
 * Hands an AdMob native load failure on down the chain.
 */
final class AdmobNativeFailListener extends AdListener {

    final AdmobNativeAdRequest request;

    AdmobNativeFailListener(AdmobNativeAdRequest request) {
        this.request = request;
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        // The error code goes into the message passed down the chain.
        request.onFailed("admob native failed to load: " + errorCode);
    }
}
