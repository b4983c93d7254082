package com.calsalin.weather.bean.forecasts;

/**
 * A forecast temperature in degrees Celsius.
 */
public class ForecastsTemperatureValue {

    /**
     * range() rounds this before any °F conversion.
     */
    private double value;

    public double getValue() {
        return value;
    }
}
