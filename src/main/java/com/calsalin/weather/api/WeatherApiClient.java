package com.calsalin.weather.api;

import android.content.Context;

import com.calsalin.weather.base.AppConfig;
import com.calsalin.weather.bean.currentconditions.CurrentCondition;
import com.calsalin.weather.bean.forecasts.Forecast;
import com.calsalin.weather.bean.locations.Location;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * Client of the weather API at AppConfig's base URL: finds locations by geoposition or by name
 * and loads a location's current conditions and daily forecast. Each call runs on its own thread
 * and answers its callback on the main thread.
 */
public class WeatherApiClient {

    /** Reads and writes the API's JSON (its names are the fields' names in upper camel case). */
    public static final Gson GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE).create();

    private static WeatherApiClient instance;

    private WeatherApiClient() {
    }

    /**
     * The context is not used; all callers share one client.
     */
    public static synchronized WeatherApiClient getInstance(Context context) {
        if (instance == null) {
            instance = new WeatherApiClient();
        }
        return instance;
    }

    /** Finds the locations at a geoposition (decimal degrees, as stored in SharedPrefsUtils). */
    public void getWeather(String latitude, String longitude, LocationsCallback callback) {
        // Example: latitude "31.2" and longitude "121.5" give q=31.2%2C121.5, since the comma is
        // encoded with the pair.
        String url = AppConfig.getBaseUrl() + "/locations/v1/cities/geoposition/search?q="
                + encode(latitude + "," + longitude);
        new Thread(new LocationsRequest(this, url, callback)).start();
    }

    /** Finds the cities whose name contains the given text. */
    public void searchCity(String name, LocationsCallback callback) {
        // Spaces become "+", so "New York" is sent as New+York.
        String url = AppConfig.getBaseUrl() + "/locations/v1/cities/search?q=" + encode(name);
        new Thread(new LocationsRequest(this, url, callback)).start();
    }

    /** Loads the current conditions and the daily forecast of a location key. */
    public void loadByLocationKey(String key, WeatherDataCallback callback) {
        // Each call gets its own thread, so overlapping loads run side by side and can answer in
        // any order.
        new Thread(new ConditionsRequest(this, key, callback)).start();
    }

    /**
     * GSON's naming policy maps keys such as "EpochDate" to epochDate and "IsDayTime" to
     * isDayTime.
     */
    List<Location> fetchLocations(String url) throws IOException {
        return GSON.fromJson(fetch(url), new TypeToken<List<Location>>() {
        }.getType());
    }

    /**
     * Only the first entry is used; an empty array throws, and the request reports that through
     * onError.
     */
    CurrentCondition fetchCurrentCondition(String key) throws IOException {
        List<CurrentCondition> conditions = GSON.fromJson(
                fetch(AppConfig.getBaseUrl() + "/currentconditions/v1/" + encode(key) + "?details=true"),
                new TypeToken<List<CurrentCondition>>() {
                }.getType());
        return conditions.get(0);
    }

    /**
     * Asks for ten days in metric units, which is why the beans hold Celsius values.
     */
    Forecast fetchForecast(String key) throws IOException {
        return GSON.fromJson(
                fetch(AppConfig.getBaseUrl() + "/forecasts/v1/daily/10day/" + encode(key) + "?metric=true"),
                Forecast.class);
    }

    private static String fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Allows 10 s to connect and 10 s for each read, so a stalled server ends in an
        // IOException.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            int code = connection.getResponseCode();
            // Any status other than 200 is a failure, with the status and the URL in the message.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            // Decoded as UTF-8, whatever charset the response declares.
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    /**
     * UTF-8 is always supported, so the catch below cannot be reached.
     */
    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
