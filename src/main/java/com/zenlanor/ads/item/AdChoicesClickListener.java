/*
 * Click handler for the ad-choice image shown for Facebook items. It builds an ACTION_VIEW intent
 * for a fixed https page and starts it through ActivityOpener.open, using the image view's
 * context.
 */
package com.zenlanor.ads.item;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.zenlanor.elegant.util.ActivityOpener;

final class AdChoicesClickListener implements View.OnClickListener {

    final MediationAdsItemView itemView;
    final ImageView imageView;

    AdChoicesClickListener(MediationAdsItemView itemView, ImageView imageView) {
        this.itemView = itemView;
        this.imageView = imageView;
    }

    @Override
    public final void onClick(View v) {
        Uri uri = Uri.parse("https://m.facebook.com/ads/ad_choices");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ActivityOpener.open(imageView.getContext(), intent);
    }
}
