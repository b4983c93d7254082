/*
 * Gson fills both from "Minimum" and "Maximum"; DisplayUtils.range writes maximum first, then
 * minimum, with a slash between them.
 */
package com.calsalin.weather.bean.forecasts;

/**
 * A forecast day's lowest and highest temperature.
 */
public class ForecastsTemperature {

    private ForecastsTemperatureValue minimum;
    private ForecastsTemperatureValue maximum;

    public ForecastsTemperatureValue getMinimum() {
        return minimum;
    }

    public ForecastsTemperatureValue getMaximum() {
        return maximum;
    }
}
