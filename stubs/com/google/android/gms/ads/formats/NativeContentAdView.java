// Stand-in for Google Mobile Ads: the view of a native content ad.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;

/**
 * A native ad view with the advertiser's logo as asset.
 */
public class NativeContentAdView extends NativeAdView {

    public NativeContentAdView(Context context) {
        super(context);
    }

    public void setLogoView(View view) {
        iconView = view;
    }

    public View getLogoView() {
        return iconView;
    }
}
