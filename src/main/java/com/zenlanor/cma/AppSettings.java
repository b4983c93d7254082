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

    public static synchronized AppSettings getInstance() {
        if (instance == null) {
            instance = new AppSettings();
        }
        return instance;
    }

    private static SharedPreferences prefs() {
        return LauncherApplication.getInstance().getSharedPreferences("launcher_settings", Context.MODE_PRIVATE);
    }

    /** The picked city's weather-API id, or null while none is picked. */
    public String getCityId() {
        // This key also backs getWeatherCityId; only the default differs.
        return prefs().getString("city_id", null);
    }

    public void setCityId(String cityId) {
        // apply updates the in-memory value at once and writes to disk later.
        prefs().edit().putString("city_id", cityId).apply();
    }

    public String getCityName() {
        return prefs().getString("city_name", null);
    }

    public void setCityName(String cityName) {
        prefs().edit().putString("city_name", cityName).apply();
    }

    /** The id the card's weather is kept under: the picked city's, or "" while none is picked. */
    public String getWeatherCityId() {
        // The same key as getCityId, but with "" in place of null while no city is picked.
        return prefs().getString("city_id", "");
    }

    public int getTemperatureUnit() {
        // Celsius's code until a unit is stored.
        return prefs().getInt("temperature_unit", TemperatureUnit.C.code);
    }

    public void setTemperatureUnit(int unit) {
        prefs().edit().putInt("temperature_unit", unit).apply();
    }

    /**
     * The control center's upgrade entry shows until it is tapped once.
     */
    public boolean isUpgradeEntryEnabled() {
        return prefs().getBoolean("upgrade_entry_enabled", true);
    }

    public void disableUpgradeEntry() {
        prefs().edit().putBoolean("upgrade_entry_enabled", false).apply();
    }

    /**
     * The rate-us screen is offered until the user rates the app from it.
     */
    public boolean isRateUsEnabled() {
        return prefs().getBoolean("rate_us_enabled", true);
    }

    public void disableRateUs() {
        prefs().edit().putBoolean("rate_us_enabled", false).apply();
    }

    public int getMenuCloseCount() {
        return prefs().getInt("menu_close_count", 0);
    }

    public void setMenuCloseCount(int count) {
        prefs().edit().putInt("menu_close_count", count).apply();
    }

    /**
     * The stored home-screen grid, one of {@code R.array.grid_names}, or the given default.
     */
    public String getValue(String defaultValue) {
        // The key is "grid", whatever the method name says.
        return prefs().getString("grid", defaultValue);
    }

    public void setValue(String grid) {
        prefs().edit().putString("grid", grid).apply();
    }
}
