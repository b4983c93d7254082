package com.calsalin.weather.api;

import com.calsalin.weather.bean.locations.Location;

import java.util.List;

/**
 * Answer of a location search, on the main thread.
 */
public interface LocationsCallback {

    /**
     * Exactly one of these answers each request; the list may be empty or null.
     */
    void onLocations(List<Location> locations);

    void onError(String message);
}
