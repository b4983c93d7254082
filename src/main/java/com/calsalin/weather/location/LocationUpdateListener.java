/*
 * Forwards each new fix to the owning service's storeLocation; status changes and provider enable
 * or disable events are ignored.
 */
package com.calsalin.weather.location;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

/**
 * Hands each location update to DapWeatherLocationsService to store.
 */
final class LocationUpdateListener implements LocationListener {

    /**
     * The service whose storeLocation receives every fix this listener is registered for.
     */
    final DapWeatherLocationsService service;

    LocationUpdateListener(DapWeatherLocationsService service) {
        this.service = service;
    }

    @Override
    public void onLocationChanged(Location location) {
        service.storeLocation(location);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
