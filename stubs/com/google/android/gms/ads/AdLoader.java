// Stand-in for Google Mobile Ads: loads a native ad (app install or content) for an ad unit.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

import java.util.List;

/**
 * Loads, on the main thread after the call, the ad unit's first install or content ad from
 * placements.tsv, for whichever kind a listener was given; no fill otherwise.
 */
public class AdLoader implements Runnable {

    private final Builder builder;

    AdLoader(Builder builder) {
        this.builder = builder;
    }

    /**
     * This stub ignores the request.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(this);
    }

    @Override
    public void run() {
        List<String[]> install = Inventory.find(builder.adUnitId, "install");
        List<String[]> content = Inventory.find(builder.adUnitId, "content");
        // Install ads win whenever both kinds fill; the real loader lets the server pick.
        if (builder.installListener != null && !install.isEmpty()) {
            builder.installListener.onAppInstallAdLoaded(new NativeAppInstallAd(install.get(0)));
        } else if (builder.contentListener != null && !content.isEmpty()) {
            builder.contentListener.onContentAdLoaded(new NativeContentAd(content.get(0)));
        } else {
            builder.adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
    }

    /**
     * Collects the ad unit and the listeners.
     */
    public static class Builder {

        final String adUnitId;
        NativeAppInstallAd.OnAppInstallAdLoadedListener installListener;
        NativeContentAd.OnContentAdLoadedListener contentListener;
        AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forAppInstallAd(NativeAppInstallAd.OnAppInstallAdLoadedListener listener) {
            installListener = listener;
            return this;
        }

        public Builder forContentAd(NativeContentAd.OnContentAdLoadedListener listener) {
            contentListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
