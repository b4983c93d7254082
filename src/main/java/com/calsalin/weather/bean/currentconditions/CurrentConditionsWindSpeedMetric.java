package com.calsalin.weather.bean.currentconditions;

/**
 * A wind speed in km/h.
 */
public class CurrentConditionsWindSpeedMetric {

    /**
     * Whole km/h; a fractional JSON value fails to parse as an int.
     */
    private int value;

    public int getValue() {
        return value;
    }
}
