package com.calsalin.weather.bean.currentconditions;

/**
 * The current conditions at a location: text, icon, temperature, humidity, wind and a link to
 * the provider's page.
 */
public class CurrentCondition {

    /**
     * Gson fills fields by name, so weatherIcon reads "WeatherIcon" and isDayTime "IsDayTime";
     * missing keys leave null, 0 or false.
     */
    private String weatherText;
    private int weatherIcon;
    private boolean isDayTime;
    private CurrentConditionsTemperature temperature;
    private int relativeHumidity;
    private CurrentConditionsWind wind;
    private String mobileLink;

    public String getWeatherText() {
        return weatherText;
    }

    public int getWeatherIcon() {
        return weatherIcon;
    }

    public boolean getIsDayTime() {
        return isDayTime;
    }

    public CurrentConditionsTemperature getTemperature() {
        return temperature;
    }

    public int getRelativeHumidity() {
        return relativeHumidity;
    }

    public CurrentConditionsWind getWind() {
        return wind;
    }

    public String getMobileLink() {
        return mobileLink;
    }
}
