package com.mimeren.ads.mediation.request;

import android.content.Context;
import android.text.TextUtils;

import com.mimeren.ads.mediation.ad.MediationAdItem;
import com.mimeren.ads.mediation.ad.config.MediationConfigurationItem;

import java.util.Collections;
import java.util.List;

/**
 * One platform's request in a chain: a failure hands on to the next link, or reaches the listener
 * at the end of the chain; a success reaches the listener.
 */
public abstract class AdRequestWrapper {

    protected AdRequestWrapper mNext;
    protected RequestListener mListener;
    protected Context mContext;
    protected String mAdId;
    protected AdBeanInfo mAdBeanInfo;

    /**
     * Must run before loadAd; every field below is read during loading.
     */
    void init(AdRequestWrapper next, RequestListener listener, Context context, String adId,
              AdBeanInfo adBeanInfo) {
        mNext = next;
        mListener = listener;
        mContext = context;
        mAdId = adId;
        mAdBeanInfo = adBeanInfo;
    }

    protected abstract void loadAd();

    /**
     * An earlier link's error is dropped when a later link exists to try.
     */
    protected void onFailed(String error) {
        if (mNext != null) {
            mNext.loadAd();
        } else {
            mListener.onFailed(error);
        }
    }

    protected void onInterstitialSuccess(InterstitialWrapper interstitial) {
        onSuccess(Collections.singletonList(new MediationAdItem("interstitial", interstitial)));
    }

    protected void onSuccess(List<MediationAdItem> ads) {
        mListener.onSuccess(ads);
    }

    /**
     * The platform's placement id for the ad id from the config, else the caller's own.
     */
    final String placementId(String platform, String beanId) {
        // The config's id for the platform wins over the caller's. TextUtils.isEmpty treats null
        // and "" alike, so both fall back to beanId.
        String id = MediationConfigurationItem.getInstance().getAdIdByPlatformAndAdunit(platform, mAdId);
        return TextUtils.isEmpty(id) ? beanId : id;
    }
}
