// Stand-in for the Facebook Audience Network SDK: loads a batch of native ads for a placement.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads, on the main thread after the call, up to the asked number of the placement's native
 * ads from placements.tsv; nextNativeAd goes round them.
 */
public class NativeAdsManager implements Runnable {

    /**
     * Told when the batch loads or fails.
     */
    public interface Listener {

        void onAdsLoaded();

        void onAdError(AdError error);
    }

    private final String placementId;
    private final int count;
    private final List<NativeAd> ads = new ArrayList<NativeAd>();
    private int next;
    private Listener listener;

    public NativeAdsManager(Context context, String placementId, int count) {
        this.placementId = placementId;
        this.count = count;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void loadAds() {
        new Handler(Looper.getMainLooper()).post(this);
    }

    @Override
    public void run() {
        ads.clear();
        next = 0;
        for (String[] row : Inventory.find(placementId, "native")) {
            if (ads.size() < count) {
                ads.add(new NativeAd(row));
            }
        }
        if (ads.isEmpty()) {
            listener.onAdError(new AdError("No fill"));
        } else {
            listener.onAdsLoaded();
        }
    }

    public int getUniqueNativeAdCount() {
        return ads.size();
    }

    public NativeAd nextNativeAd() {
        NativeAd ad = ads.get(next % ads.size());
        next++;
        return ad;
    }
}
