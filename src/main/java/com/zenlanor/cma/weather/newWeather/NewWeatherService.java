package com.zenlanor.cma.weather.newWeather;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.calsalin.weather.api.WeatherApiClient;
import com.google.gson.Gson;
import com.zenlanor.cma.AppSettings;
import com.zenlanor.cma.clauncher.LauncherApplication;

/**
 * The card's weather service: started with key_update_weather_right_now it loads the picked
 * city's weather through the weather SDK's API (the default weather while no city is picked),
 * keeps it in latestWeather and in a cache per city, and broadcasts action_get_weather_scuess.
 */
public class NewWeatherService extends Service {

    /**
     * Static, so it lives only as long as the process. It is null until the first load and may be
     * set to null by the default weather.
     */
    public static WeatherInfo latestWeather;

    public static WeatherInfo loadCachedWeather(String cityId) {
        String json = LauncherApplication.getInstance().getSharedPreferences("new_weather", MODE_PRIVATE)
                .getString(cityId, null);
        // A city with no cached weather gives null.
        return json == null ? null : new Gson().fromJson(json, WeatherInfo.class);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Any other start, including a restart with a null intent, does nothing.
        if (intent != null && intent.getIntExtra("key_update_weather_right_now", 0) == 1) {
            String cityId = AppSettings.getInstance().getCityId();
            if (TextUtils.isEmpty(cityId)) {
                // Without a city nothing is cached. loadDefaultWeather may return null, which
                // still replaces latestWeather and is broadcast.
                keepWeather(null, WeatherFormatter.loadDefaultWeather(this));
            } else {
                WeatherApiClient.getInstance(this).loadByLocationKey(cityId,
                        new CityWeatherCallback(this, cityId));
            }
        }
        return START_NOT_STICKY;
    }

    /**
     * latestWeather is set before the broadcast, so receivers read the new value.
     */
    final void keepWeather(String cityId, WeatherInfo weatherInfo) {
        latestWeather = weatherInfo;
        if (cityId != null) {
            getSharedPreferences("new_weather", MODE_PRIVATE).edit()
                    .putString(cityId, new Gson().toJson(weatherInfo)).apply();
        }
        sendBroadcast(new Intent("action_get_weather_scuess"));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
