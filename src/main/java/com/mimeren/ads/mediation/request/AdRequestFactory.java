package com.mimeren.ads.mediation.request;

import android.content.Context;

import com.mimeren.ads.mediation.ad.MediationAdsManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Chains native ad requests in the order of the ad id's strategy (Facebook, AdMob; other names
 * are dropped); load starts the first, each failure moves on to the next.
 */
public class AdRequestFactory {

    private final List<AdRequestWrapper> wrappers = new ArrayList<AdRequestWrapper>();

    public AdRequestFactory(RequestListener listener, Context context, AdBeanInfo adBeanInfo) {
        List<String> strategy = MediationAdsManager.getInstance().parseStrategyFromLocale(adBeanInfo.mAdId);
        // With no strategy, no links are made: load then does nothing and the listener is never
        // called.
        if (strategy == null) {
            return;
        }
        for (String platform : strategy) {
            // Names match ignoring case. For example, [facebook, other, AdMob] makes a chain of
            // Facebook then AdMob.
            if ("facebook".equalsIgnoreCase(platform)) {
                wrappers.add(new FacebookNativeAdRequest());
            } else if ("admob".equalsIgnoreCase(platform)) {
                wrappers.add(new AdmobNativeAdRequest());
            }
        }
        for (int i = 0; i < wrappers.size(); i++) {
            // Each link's next is the one after it; the last link's next is null, so its failure
            // reaches the listener.
            AdRequestWrapper next = i + 1 < wrappers.size() ? wrappers.get(i + 1) : null;
            wrappers.get(i).init(next, listener, context, adBeanInfo.mAdId, adBeanInfo);
        }
    }

    public void load() {
        if (!wrappers.isEmpty()) {
            wrappers.get(0).loadAd();
        }
    }
}
