package com.calsalin.weather.bean.currentconditions;

/**
 * The wind speed; only the metric (km/h) value is asked for.
 */
public class CurrentConditionsWindSpeed {

    /**
     * Read from "Metric"; convertSpeed turns its value into mph.
     */
    private CurrentConditionsWindSpeedMetric metric;

    public CurrentConditionsWindSpeedMetric getMetric() {
        return metric;
    }
}
