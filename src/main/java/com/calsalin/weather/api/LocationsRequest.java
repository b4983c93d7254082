/*
 * Runs in two passes of the same object. On the worker thread it fetches and parses the location
 * list, then posts itself to the main looper, where the fetched flag routes it to the callback.
 */
package com.calsalin.weather.api;

import android.os.Handler;
import android.os.Looper;

import com.calsalin.weather.bean.locations.Location;

import java.util.List;

/**
 * Runs a location search on a worker thread, then posts itself to the main thread to answer the
 * callback.
 */
final class LocationsRequest implements Runnable {

    final WeatherApiClient client;
    private final String url;
    private final LocationsCallback callback;
    private boolean fetched;
    private List<Location> locations;
    private String error;

    LocationsRequest(WeatherApiClient client, String url, LocationsCallback callback) {
        this.client = client;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (!fetched) {
            try {
                locations = client.fetchLocations(url);
            } catch (Exception e) {
                // Any exception from an HTTP status, I/O or JSON parsing is kept as its toString
                // text for onError.
                error = String.valueOf(e);
            }
            fetched = true;
            new Handler(Looper.getMainLooper()).post(this);
        } else if (error != null) {
            callback.onError(error);
        } else {
            // Null when the response body was empty, since Gson returns null for empty input.
            callback.onLocations(locations);
        }
    }
}
