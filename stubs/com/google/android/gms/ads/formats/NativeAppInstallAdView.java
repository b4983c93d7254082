// Stand-in for Google Mobile Ads: the view of a native app-install ad.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;

/**
 * A native ad view with an icon asset.
 */
public class NativeAppInstallAdView extends NativeAdView {

    public NativeAppInstallAdView(Context context) {
        super(context);
    }

    public void setIconView(View view) {
        iconView = view;
    }

    public View getIconView() {
        return iconView;
    }
}
