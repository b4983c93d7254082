/*
 * Gson fills speed and direction from the API's "Speed" and "Direction" objects; each stays null
 * when the JSON lacks it.
 */
package com.calsalin.weather.bean.currentconditions;

/**
 * The current wind: speed and direction.
 */
public class CurrentConditionsWind {

    private CurrentConditionsWindSpeed speed;
    private CurrentConditionsWindDirection direction;

    public CurrentConditionsWindSpeed getSpeed() {
        return speed;
    }

    public CurrentConditionsWindDirection getDirection() {
        return direction;
    }
}
