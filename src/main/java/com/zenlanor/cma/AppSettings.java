package com.zenlanor.cma;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenlanor.cma.clauncher.LauncherApplication;
import com.zenlanor.cma.weather.newWeather.TemperatureUnit;

/**
 * The launcher's own settings, kept in shared preferences.
 */
public final class AppSettings {

    private static AppSettings instance;

    private final SharedPreferences prefs;

    private AppSettings(Context context) {
        prefs = context.getSharedPreferences("launcher_settings", Context.MODE_PRIVATE);
    }

    public static synchronized AppSettings getInstance() {
        if (instance == null) {
            instance = new AppSettings(LauncherApplication.getInstance());
        }
        return instance;
    }

    /** The picked city's weather-API id, or null while none is picked. */
    public String getCityId() {
        return prefs.getString("city_id", null);
    }

    public void setCityId(String cityId) {
        prefs.edit().putString("city_id", cityId).apply();
    }

    public String getCityName() {
        return prefs.getString("city_name", null);
    }

    public void setCityName(String cityName) {
        prefs.edit().putString("city_name", cityName).apply();
    }

    /** The id the card's weather is kept under: the picked city's, or "" while none is picked. */
    public String getWeatherCityId() {
        return prefs.getString("city_id", "");
    }

    public int getTemperatureUnit() {
        return prefs.getInt("temperature_unit", TemperatureUnit.C.code);
    }

    public void setTemperatureUnit(int unit) {
        prefs.edit().putInt("temperature_unit", unit).apply();
    }
}
