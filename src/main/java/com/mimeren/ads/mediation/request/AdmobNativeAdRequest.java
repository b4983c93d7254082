/*
 * One AdMob link in the request chain. loadAd asks for a single native ad of either kind under the
 * placement id from the config, else the caller's AdMob id. Whichever kind loads reaches the
 * listener as a one-item list tagged "admob_install" or "admob_content". A failure goes through
 * AdmobNativeFailListener to onFailed, which starts the next link or tells the listener.
 */
package com.mimeren.ads.mediation.request;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.mimeren.ads.mediation.ad.MediationAdItem;

import java.util.Collections;

/**
 * Loads one AdMob native ad, app install or content, for the ad id's ad unit.
 */
public class AdmobNativeAdRequest extends AdRequestWrapper implements
        NativeAppInstallAd.OnAppInstallAdLoadedListener, NativeContentAd.OnContentAdLoadedListener {

    @Override
    protected void loadAd() {
        // Registering both formats lets either an install ad or a content ad fill the one request.
        new AdLoader.Builder(mContext, placementId("admob", mAdBeanInfo.mAdmobId))
                .forAppInstallAd(this)
                .forContentAd(this)
                .withAdListener(new AdmobNativeFailListener(this))
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
        onSuccess(Collections.singletonList(new MediationAdItem("admob_install", ad)));
    }

    @Override
    public void onContentAdLoaded(NativeContentAd ad) {
        onSuccess(Collections.singletonList(new MediationAdItem("admob_content", ad)));
    }
}
