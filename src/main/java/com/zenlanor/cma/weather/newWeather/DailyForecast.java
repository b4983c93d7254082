package com.zenlanor.cma.weather.newWeather;

/**
 * One day of the card's forecast: its date (milliseconds), weather code and range in both units.
 */
public class DailyForecast {
    /**
     * Milliseconds since the epoch, as formatDayName expects.
     */
    public long date;
    public int weatherCode;
    public int highCelsius;
    public int lowCelsius;
    public int highFahrenheit;
    public int lowFahrenheit;
}
