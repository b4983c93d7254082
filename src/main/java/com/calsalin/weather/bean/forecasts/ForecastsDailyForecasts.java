package com.calsalin.weather.bean.forecasts;

/**
 * One day of a forecast: its date, lowest and highest temperature and the day's icon.
 */
public class ForecastsDailyForecasts {

    /**
     * A long, so the millisecond product in ForecastAdapter stays within long range.
     */
    private long epochDate;
    private ForecastsTemperature temperature;
    private ForecastsDay day;

    /** Seconds since 1970 of the day's start. */
    public long getEpochDate() {
        return epochDate;
    }

    public ForecastsTemperature getTemperature() {
        return temperature;
    }

    public ForecastsDay getDay() {
        return day;
    }
}
