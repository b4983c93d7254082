package com.mimeren.ads.mediation.ad;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.mimeren.ads.mediation.request.InterstitialWrapper;

/**
 * One mediated ad with its source: a Facebook native ad ("facebook"), an AdMob install or content
 * ad ("admob_install", "admob_content") or a loaded interstitial ("interstitial"). The texts and
 * image urls are the Facebook ad's.
 */
public class MediationAdItem {

    private final String adSource;
    /**
     * One of NativeAd, NativeAppInstallAd, NativeContentAd or InterstitialWrapper. Each getter
     * below returns null unless the ad is of its type.
     */
    private final Object ad;

    public MediationAdItem(String adSource, Object ad) {
        this.adSource = adSource;
        this.ad = ad;
    }

    public String getAdSource() {
        return adSource;
    }

    public NativeAd getNativeAd() {
        return ad instanceof NativeAd ? (NativeAd) ad : null;
    }

    public NativeAppInstallAd getNativeAppInstalled() {
        return ad instanceof NativeAppInstallAd ? (NativeAppInstallAd) ad : null;
    }

    public NativeContentAd getNativeContentAd() {
        return ad instanceof NativeContentAd ? (NativeContentAd) ad : null;
    }

    public InterstitialWrapper getInterstitialWrapper() {
        return ad instanceof InterstitialWrapper ? (InterstitialWrapper) ad : null;
    }

    /**
     * This and the getters below read the Facebook ad, and so serve only items whose source is
     * "facebook".
     */
    public String getTitle() {
        return getNativeAd().getAdTitle();
    }

    public String getDescription() {
        return getNativeAd().getAdBody();
    }

    public String getCta() {
        return getNativeAd().getAdCallToAction();
    }

    public String getIconUrl() {
        return getNativeAd().getAdIcon().getUrl();
    }

    public String getBannerUrl() {
        return getNativeAd().getAdCoverImage().getUrl();
    }
}
