/*
 * Receives a city's loaded conditions and forecast and turns them into a WeatherInfo for the card.
 * keepWeather then stores it under the city key captured when the request began. The static
 * converter is shared with WeatherFormatter's default weather, and a failure is only logged.
 */
package com.zenlanor.cma.weather.newWeather;

import android.util.Log;

import com.calsalin.weather.api.WeatherDataCallback;
import com.calsalin.weather.base.DisplayUtils;
import com.calsalin.weather.bean.currentconditions.CurrentCondition;
import com.calsalin.weather.bean.forecasts.Forecast;
import com.calsalin.weather.bean.forecasts.ForecastsDailyForecasts;
import com.zenlanor.cma.AppSettings;

/**
 * Turns a city's loaded conditions and forecast into the card's WeatherInfo and hands it to the
 * service.
 */
final class CityWeatherCallback implements WeatherDataCallback {

    final NewWeatherService service;
    /**
     * Captured at request time, so the cache key is the city that was asked for.
     */
    private final String cityId;

    CityWeatherCallback(NewWeatherService service, String cityId) {
        this.service = service;
        this.cityId = cityId;
    }

    @Override
    public void onWeather(CurrentCondition currentCondition, Forecast forecast) {
        // The name comes from AppSettings when the answer arrives, not from the request.
        service.keepWeather(cityId, toWeatherInfo(AppSettings.getInstance().getCityName(), currentCondition, forecast));
    }

    /** The card's WeatherInfo of a city's conditions and forecast. */
    static WeatherInfo toWeatherInfo(String cityName, CurrentCondition currentCondition, Forecast forecast) {
        WeatherInfo info = new WeatherInfo();
        info.cityName = cityName;
        info.weatherCode = currentCondition.getWeatherIcon();
        info.condition = currentCondition.getWeatherText();
        // Rounded to the nearest degree, so 21.6 becomes 22; Fahrenheit is then derived from this
        // rounded value.
        info.tempCelsius = (int) Math.round(currentCondition.getTemperature().getMetric().getValue());
        info.tempFahrenheit = DisplayUtils.toFahrenheit(info.tempCelsius);
        for (ForecastsDailyForecasts day : forecast.getDailyForecasts()) {
            DailyForecast daily = new DailyForecast();
            // The forecast's epoch seconds become milliseconds, so 86400 becomes 86400000, which
            // formatDayName expects.
            daily.date = day.getEpochDate() * 1000;
            daily.weatherCode = day.getDay().getIcon();
            daily.highCelsius = (int) Math.round(day.getTemperature().getMaximum().getValue());
            daily.lowCelsius = (int) Math.round(day.getTemperature().getMinimum().getValue());
            daily.highFahrenheit = DisplayUtils.toFahrenheit(daily.highCelsius);
            daily.lowFahrenheit = DisplayUtils.toFahrenheit(daily.lowCelsius);
            info.forecasts.add(daily);
        }
        return info;
    }

    @Override
    public void onError(String message) {
        // Nothing is kept or broadcast, so latestWeather and the cache keep the previous weather.
        Log.w("NewWeatherService", "weather of " + cityId + " not loaded: " + message);
    }
}
