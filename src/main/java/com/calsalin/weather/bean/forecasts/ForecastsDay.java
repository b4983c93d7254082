package com.calsalin.weather.bean.forecasts;

/**
 * The daytime part of a forecast day: its icon number and phrase.
 */
public class ForecastsDay {

    /**
     * The icon picks getWeatherIcon's colour; the phrase is read from "IconPhrase".
     */
    private int icon;
    private String iconPhrase;

    public int getIcon() {
        return icon;
    }

    public String getIconPhrase() {
        return iconPhrase;
    }
}
