/*
 * Wraps one AdMob InterstitialAd. The constructor sets the unit id, attaches an
 * InterstitialAdListener and starts the first load. showIfLoaded shows the ad once it is loaded
 * and otherwise starts another load. The listener reads the package-private interstitialAd and
 * closeCallback fields, runs the callback and reloads after each close.
 */
package com.zenlanor.ads.a;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public final class InterstitialAdManager {

    InterstitialAd interstitialAd;
    InterstitialCloseCallback closeCallback = null;

    /**
     * 创建插屏广告并开始加载
     *
     * @param context Android的context
     * @param adId    广告位ID
     */
    public InterstitialAdManager(Context context, String adId) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(adId);
        interstitialAd.setAdListener(new InterstitialAdListener(this));
        // Any exception from building or loading the first request is swallowed; the ad then stays
        // unloaded until showIfLoaded or a close starts another load.
        try {
            AdRequest request = new AdRequest.Builder().build();
            interstitialAd.loadAd(request);
        } catch (Exception e) {
            // 加载失败时忽略
        }
    }

    public void setCloseCallback(InterstitialCloseCallback closeCallback) {
        this.closeCallback = closeCallback;
    }

    /**
     * 展示插屏广告，尚未加载完成时重新加载
     *
     * @return 插屏广告是否已展示
     */
    public final boolean showIfLoaded() {
        if (interstitialAd != null) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
                return true;
            } else {
                // Returns false at once instead of waiting, so the caller has to try again once
                // this load has finished.
                interstitialAd.loadAd(new AdRequest.Builder().build());
                return false;
            }
        }
        return false;
    }

}
