/*
 * Receives the main-thread answer of a location key's weather load and applies it to the activity.
 * The condition and forecast go into the activity's fields, where ChangeClickRunnable reads them
 * to redraw after the unit toggle. The same pair, with the Location given at construction, is then
 * stored through WeatherDbHelper. Failures take WeatherCallback's shared fallback path.
 */
package com.calsalin.weather;

import android.text.TextUtils;
import android.view.View;

import com.calsalin.weather.api.WeatherDataCallback;
import com.calsalin.weather.base.DapLogger;
import com.calsalin.weather.base.WeatherDbHelper;
import com.calsalin.weather.bean.currentconditions.CurrentCondition;
import com.calsalin.weather.bean.forecasts.Forecast;
import com.calsalin.weather.bean.locations.Location;
import com.calsalin.weather.notification.NotificationController;

/**
 * Shows a location's loaded conditions, forecast and city name on the weather page, stores them
 * for offline use, refreshes the weather notification from them and stops the spinner; on an
 * error the page shows the stored weather.
 */
final class LocationKeyCallback implements WeatherDataCallback {

    final DapWeatherActivity activity;
    /**
     * Used only in the debug line.
     */
    private final String key;
    /**
     * The location whose key was loaded; its names label the page, and it is stored next to the
     * weather.
     */
    private final Location location;

    LocationKeyCallback(DapWeatherActivity activity, String key, Location location) {
        this.activity = activity;
        this.key = key;
        this.location = location;
    }

    @Override
    public void onWeather(CurrentCondition currentCondition, Forecast forecast) {
        DapLogger.debug(DapWeatherActivity.TAG, "weather of key " + key);
        activity.currentCondition = currentCondition;
        activity.forecast = forecast;
        activity.showCurrentCondition(currentCondition, DapWeatherActivity.useOnlineDataSource(activity));
        activity.showForecast(forecast);
        String name = location.getLocalizedName();
        // A null or empty localized name falls back to the English one.
        activity.cityText.setText(TextUtils.isEmpty(name) ? location.getEnglishName() : name);
        activity.cityText.setVisibility(View.VISIBLE);
        activity.loadingImage.setVisibility(View.GONE);
        activity.stopLoadingAnimation();
        activity.dismissLoading();
        // Runs on the main thread, after the views are updated; saveWeather replaces all three
        // stored tables in one transaction.
        WeatherDbHelper.getInstance(activity).saveWeather(location, currentCondition, forecast);
        NotificationController.getInstance(activity).refresh();
    }

    @Override
    public void onError(String message) {
        WeatherCallback.fallBack(activity, message);
    }
}
