package com.calsalin.weather.api;

import com.calsalin.weather.bean.currentconditions.CurrentCondition;
import com.calsalin.weather.bean.forecasts.Forecast;

/**
 * Answer of a location key's weather load, on the main thread.
 */
public interface WeatherDataCallback {

    /**
     * Exactly one of these answers each load, never both.
     */
    void onWeather(CurrentCondition currentCondition, Forecast forecast);

    void onError(String message);
}
