package com.calsalin.weather;

import android.view.View;

import com.calsalin.weather.analytics.Analytics;
import com.calsalin.weather.analytics.AnalyticsEvent;
import com.calsalin.weather.api.LocationsCallback;
import com.calsalin.weather.base.DapLogger;
import com.calsalin.weather.bean.locations.Location;

import java.util.List;

/**
 * Hands the locations found at the saved coordinates to the weather page; on an error the page
 * stops its spinner and shows the stored weather.
 */
final class WeatherCallback implements LocationsCallback {

    final DapWeatherActivity activity;

    WeatherCallback(DapWeatherActivity activity) {
        this.activity = activity;
    }

    /**
     * The list is passed on as it arrives, even when it is empty.
     */
    @Override
    public void onLocations(List<Location> locations) {
        DapWeatherActivity.onLocationsLoaded(activity, locations);
    }

    @Override
    public void onError(String message) {
        fallBack(activity, message);
    }

    /** The page's failure path: no spinner, the failure counted, the stored weather shown. */
    static void fallBack(DapWeatherActivity activity, String message) {
        // Shared with LocationKeyCallback, so a failed search and a failed weather load end the
        // same way.
        DapLogger.error(DapWeatherActivity.TAG, "天气加载失败:" + message);
        activity.loadingImage.setVisibility(View.GONE);
        activity.stopLoadingAnimation();
        Analytics.logEventFailure(activity, AnalyticsEvent.PAGE_EVENT, message);
        activity.loadLocalWeather();
    }
}
