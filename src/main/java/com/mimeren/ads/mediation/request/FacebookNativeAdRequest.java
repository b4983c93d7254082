/*
 * One Facebook link in the request chain: loadAd asks a new NativeAdsManager for mAdsNumber ads
 * under the configured placement, else the caller's Facebook id. On load, every unique ad is
 * wrapped as a "facebook" item and delivered as one list; an error's message goes to onFailed,
 * which moves on to the next link.
 */
package com.mimeren.ads.mediation.request;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdsManager;
import com.mimeren.ads.mediation.ad.MediationAdItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads a batch of Facebook native ads, as many as asked for, for the ad id's placement.
 */
public class FacebookNativeAdRequest extends AdRequestWrapper implements NativeAdsManager.Listener {

    /**
     * Kept so onAdsLoaded reads ads from the same manager that loaded them; each loadAd replaces
     * it.
     */
    NativeAdsManager adsManager;

    @Override
    protected void loadAd() {
        adsManager = new NativeAdsManager(mContext, placementId("facebook", mAdBeanInfo.mFacebookId),
                mAdBeanInfo.mAdsNumber);
        adsManager.setListener(this);
        adsManager.loadAds();
    }

    @Override
    public void onAdsLoaded() {
        List<MediationAdItem> ads = new ArrayList<MediationAdItem>();
        // Bounded by the unique count, which can be below the number asked for; asking for 5 and
        // getting 3 yields a 3-item list.
        for (int i = 0; i < adsManager.getUniqueNativeAdCount(); i++) {
            ads.add(new MediationAdItem("facebook", adsManager.nextNativeAd()));
        }
        onSuccess(ads);
    }

    @Override
    public void onAdError(AdError error) {
        onFailed(error.getErrorMessage());
    }
}
