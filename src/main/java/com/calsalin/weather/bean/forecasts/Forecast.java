package com.calsalin.weather.bean.forecasts;

/**
 * A daily forecast of a location, one entry a day from today on.
 */
public class Forecast {

    /**
     * Read from "DailyForecasts"; null, not empty, when the key is absent.
     */
    private ForecastsDailyForecasts[] dailyForecasts;

    public ForecastsDailyForecasts[] getDailyForecasts() {
        return dailyForecasts;
    }
}
