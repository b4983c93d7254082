package com.calsalin.weather.bean.locations;

/**
 * Latitude and longitude of a location.
 */
public class GeoPosition {

    /**
     * Gson fills these from the "Latitude" and "Longitude" keys.
     */
    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
