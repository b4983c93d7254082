/*
 * Answers the DU SDK's click callback for the weather ad card by logging one analytics event per
 * tap.
 */
package com.calsalin.weather;

import com.calsalin.weather.analytics.Analytics;
import com.duapps.ad.DuClickCallback;
import com.duapps.ad.DuNativeAd;

/**
 * Counts a tap on the weather page's ad card.
 */
final class ProcessClickCallback implements DuClickCallback {

    final DapWeatherActivity activity;

    ProcessClickCallback(DapWeatherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DuNativeAd ad) {
        // Analytics writes it as a debug log line.
        Analytics.logEvent(activity, "weather_ad_click");
    }
}
