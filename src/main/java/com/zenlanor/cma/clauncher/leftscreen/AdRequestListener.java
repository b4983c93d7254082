/*
 * Receives ad-request results for LeftScreenContainer; a non-empty list is recorded under
 * "left_screen_ad", the key showNextAd checks for freshness, and is handed on, while null, empty
 * or failed results leave the current ads in place.
 */
package com.zenlanor.cma.clauncher.leftscreen;

import stats.tracking.EventTracker;

import android.util.Log;

import com.mimeren.ads.mediation.ad.MediationAdItem;
import com.mimeren.ads.mediation.request.RequestListener;

import java.util.List;

final class AdRequestListener implements RequestListener {
    final LeftScreenContainer container;

    AdRequestListener(LeftScreenContainer container) {
        this.container = container;
    }

    @Override
    public final void onSuccess(List<MediationAdItem> ads) {
        if (ads != null && ads.size() != 0) {
            EventTracker.record("left_screen_ad");
            // Posting moves the field updates and the display onto the handler's thread instead of
            // the callback's.
            container.handler.post(new AdListUpdateTask(this, ads));
        }
    }

    @Override
    public final void onFailed(String error) {
        Log.e("LeftScreenContainer", error);
    }
}
