package com.zenlanor.cma.weather.newWeather;

import java.util.ArrayList;
import java.util.List;

/**
 * The weather the left-screen card shows: today's conditions and the days from today on.
 */
public class WeatherInfo {
    public String cityName;
    public int weatherCode;
    public String condition;
    public int tempCelsius;
    public int tempFahrenheit;
    /**
     * Starts empty, not null.
     */
    public List<DailyForecast> forecasts = new ArrayList<DailyForecast>();
}
