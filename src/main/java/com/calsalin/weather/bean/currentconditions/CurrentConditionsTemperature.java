package com.calsalin.weather.bean.currentconditions;

/**
 * The current temperature; only the metric (Celsius) value is asked for.
 */
public class CurrentConditionsTemperature {

    /**
     * Read from the "Metric" key; null when the response lacks it.
     */
    private CurrentConditionsTemperatureMetric metric;

    public CurrentConditionsTemperatureMetric getMetric() {
        return metric;
    }
}
