package com.mimeren.ads.mediation.ad;

import android.content.Context;
import android.view.View;

/**
 * Hands a view to a Facebook ad so that taps on it count as clicks on the ad.
 */
public final class MediationAdViewUtil {

    public static void registerInteractionView(Context context, View view, MediationAdItem adItem,
                                               boolean registerClicks) {
        // Does nothing for non-Facebook items or when registerClicks is false; context is not
        // used.
        if (registerClicks && adItem.getNativeAd() != null) {
            adItem.getNativeAd().registerViewForInteraction(view);
        }
    }
}
