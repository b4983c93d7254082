package com.calsalin.weather.location;

import android.app.Application;
import android.content.Intent;

/**
 * Starts the SDK's location updates at the application's start.
 */
public class LocationInitializer {

    public static void initialize(Application application) {
        application.startService(new Intent(application, DapWeatherLocationsService.class));
    }
}
