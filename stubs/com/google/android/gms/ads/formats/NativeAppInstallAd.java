// Stand-in for Google Mobile Ads: a native app-install ad.
package com.google.android.gms.ads.formats;

/**
 * An app-install ad: the common assets and an icon.
 */
public class NativeAppInstallAd extends NativeAd {

    /**
     * Told when an app-install ad has loaded.
     */
    public interface OnAppInstallAdLoadedListener {

        void onAppInstallAdLoaded(NativeAppInstallAd ad);
    }

    public NativeAppInstallAd(String[] row) {
        super(row);
    }

    public Image getIcon() {
        return new Image(row[5]);
    }
}
