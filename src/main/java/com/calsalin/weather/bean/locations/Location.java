package com.calsalin.weather.bean.locations;

/**
 * A place the weather API knows: its key (used to load conditions and forecasts), names and
 * coordinates.
 */
public class Location {

    /**
     * Filled from outside; there are no setters, so every field reads null until it is set.
     */
    private String key;
    /**
     * The weather notification's title starts with this name.
     */
    private String localizedName;
    private String englishName;
    private GeoPosition geoPosition;

    public String getKey() {
        return key;
    }

    public String getLocalizedName() {
        return localizedName;
    }

    public String getEnglishName() {
        return englishName;
    }

    public GeoPosition getGeoPosition() {
        return geoPosition;
    }
}
