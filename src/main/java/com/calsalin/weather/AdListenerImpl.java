package com.calsalin.weather;

import android.view.View;

import com.calsalin.weather.base.DapLogger;
import com.duapps.ad.DuAdListener;
import com.duapps.ad.DuNativeAd;

/**
 * Fills the weather page's ad card from a loaded DU ad and registers the card for its taps; an
 * error hides the card.
 */
final class AdListenerImpl implements DuAdListener {

    /**
     * Fills every view before registering and showing the card, so it never appears half filled;
     * registering the whole layout lets a tap anywhere on it reach the ad.
     */
    final DapWeatherActivity activity;

    AdListenerImpl(DapWeatherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(DuNativeAd ad) {
        activity.adTitle.setText(ad.getTitle());
        activity.adDesc.setText(ad.getShortDesc());
        activity.adButton.setText(ad.getCallToAction());
        activity.adIconImage.setImageBitmap(ad.getIcon());
        activity.adCardImage.setImageBitmap(ad.getImage());
        ad.registerViewForInteraction(activity.weatherAdLayout);
        activity.weatherAdLayout.setVisibility(View.VISIBLE);
    }

    /**
     * GONE rather than INVISIBLE, so the empty card takes no space on the page.
     */
    @Override
    public void onError(DuNativeAd ad, String error) {
        DapLogger.error(DapWeatherActivity.TAG, "ad error: " + error);
        activity.weatherAdLayout.setVisibility(View.GONE);
    }
}
