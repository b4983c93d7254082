package com.calsalin.weather.location;

/**
 * Whether DapWeatherLocationsService has been destroyed since it last started.
 */
public class LocationServiceState {

    /**
     * Static and per process: it is false in a new process until onDestroy sets it. Not volatile.
     */
    public static boolean isDestory;
}
