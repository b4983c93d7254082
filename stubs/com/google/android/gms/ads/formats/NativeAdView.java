// Stand-in for Google Mobile Ads: the view that holds a native ad's asset views.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Knows which child shows which asset; once given the ad, a tap on any asset view opens the ad's
 * link.
 */
public class NativeAdView extends FrameLayout implements View.OnClickListener {

    View headlineView;
    View bodyView;
    View callToActionView;
    View imageView;
    View iconView;
    private NativeAd nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setImageView(View view) {
        imageView = view;
    }

    public View getImageView() {
        return imageView;
    }

    /**
     * Only wires taps to the link; the real view also tracks impressions and clicks.
     */
    public void setNativeAd(NativeAd ad) {
        nativeAd = ad;
        View[] assets = {headlineView, bodyView, callToActionView, imageView, iconView};
        for (View asset : assets) {
            if (asset != null) {
                asset.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(nativeAd.row[7]));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }
}
