/*
 * On creation, clears the LocationServiceState destroyed flag, stores the last known fix of each
 * enabled provider and registers one shared listener for each provider's updates. The listener
 * hands every later fix back to storeLocation, so stored values always reflect the newest fix from
 * any provider. On destruction, the listener is unregistered and the flag is set; binding is not
 * supported.
 */
package com.calsalin.weather.location;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.IBinder;

import com.calsalin.weather.base.DapLogger;
import com.calsalin.weather.base.SharedPrefsUtils;

/**
 * Follows the device's location on every enabled provider, at the interval SharedPrefsUtils
 * keeps, and stores each fix (latitude, longitude, accuracy) for the weather requests.
 */
public class DapWeatherLocationsService extends Service {

    private static final String TAG = "DapWeatherLocationsService";

    private LocationManager locationManager;
    /**
     * One listener serves all providers, so the single removeUpdates in onDestroy stops every
     * registration.
     */
    private final LocationUpdateListener listener = new LocationUpdateListener(this);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LocationServiceState.isDestory = false;
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Used as the minimum time between updates; with a minimum distance of 0, no update is
        // held back by distance.
        int interval = SharedPrefsUtils.getLocationUpdateTime(this);
        try {
            // Only providers enabled now are registered; a provider enabled later is not followed
            // until the service is created again.
            for (String provider : locationManager.getProviders(true)) {
                // A provider with no last known fix gives null, and storeLocation then stores
                // nothing.
                storeLocation(locationManager.getLastKnownLocation(provider));
                locationManager.requestLocationUpdates(provider, interval, 0, listener);
            }
        } catch (SecurityException e) {
            DapLogger.error(TAG, "no location permission: " + e.getMessage());
        }
    }

    /**
     * Package-private so LocationUpdateListener can call it; each value is stored as text, for
     * example latitude 51.5 as "51.5".
     */
    final void storeLocation(Location location) {
        if (location != null) {
            SharedPrefsUtils.setLatitude(this, String.valueOf(location.getLatitude()));
            SharedPrefsUtils.setLongitude(this, String.valueOf(location.getLongitude()));
            SharedPrefsUtils.setLocationAccuracy(this, String.valueOf(location.getAccuracy()));
        }
    }

    @Override
    public void onDestroy() {
        locationManager.removeUpdates(listener);
        LocationServiceState.isDestory = true;
        super.onDestroy();
    }
}
