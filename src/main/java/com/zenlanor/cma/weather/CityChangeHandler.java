package com.zenlanor.cma.weather;

import android.content.Context;
import android.content.Intent;

import com.zenlanor.cma.weather.newWeather.NewWeatherService;

/**
 * Answers a city change: has the weather service load the new city's weather right away.
 */
public final class CityChangeHandler {

    public static void handleCityChanged(Context context) {
        Intent intent = new Intent(context, NewWeatherService.class);
        // 1 is the value NewWeatherService checks; any other value makes the start do nothing.
        intent.putExtra("key_update_weather_right_now", 1);
        context.startService(intent);
    }
}
