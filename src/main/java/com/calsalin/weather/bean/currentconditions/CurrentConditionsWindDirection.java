package com.calsalin.weather.bean.currentconditions;

/**
 * The wind direction as a compass point, such as "NW".
 */
public class CurrentConditionsWindDirection {

    /**
     * Read from "English"; getWindRotation turns "NW" into 315 degrees.
     */
    private String english;

    public String getEnglish() {
        return english;
    }
}
