// Stand-in for Google Mobile Ads: a native content ad.
package com.google.android.gms.ads.formats;

/**
 * A content ad: the common assets and the advertiser's logo.
 */
public class NativeContentAd extends NativeAd {

    /**
     * Told when a content ad has loaded.
     */
    public interface OnContentAdLoadedListener {

        void onContentAdLoaded(NativeContentAd ad);
    }

    public NativeContentAd(String[] row) {
        super(row);
    }

    public Image getLogo() {
        return new Image(row[5]);
    }
}
