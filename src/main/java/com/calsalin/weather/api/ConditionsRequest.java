/*
 * The same Runnable runs twice. The first pass runs on the thread that WeatherApiClient starts,
 * where it fetches and records the outcome. The second runs on the main looper, where fetched is
 * true and it answers the callback.
 */
package com.calsalin.weather.api;

import android.os.Handler;
import android.os.Looper;

import com.calsalin.weather.bean.currentconditions.CurrentCondition;
import com.calsalin.weather.bean.forecasts.Forecast;

/**
 * Loads a location key's current conditions and forecast on a worker thread, then posts itself
 * to the main thread to answer the callback.
 */
final class ConditionsRequest implements Runnable {

    final WeatherApiClient client;
    private final String key;
    private final WeatherDataCallback callback;
    /**
     * False on the worker pass, true on the main-thread pass.
     */
    private boolean fetched;
    private CurrentCondition currentCondition;
    private Forecast forecast;
    private String error;

    ConditionsRequest(WeatherApiClient client, String key, WeatherDataCallback callback) {
        this.client = client;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (!fetched) {
            try {
                currentCondition = client.fetchCurrentCondition(key);
                forecast = client.fetchForecast(key);
            } catch (Exception e) {
                error = String.valueOf(e);
            }
            fetched = true;
            new Handler(Looper.getMainLooper()).post(this);
        } else if (error != null) {
            callback.onError(error);
        } else {
            callback.onWeather(currentCondition, forecast);
        }
    }
}
