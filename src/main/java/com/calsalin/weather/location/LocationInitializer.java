package com.calsalin.weather.location;

import android.app.Application;
import android.content.Intent;

import com.calsalin.weather.service.DapWeatherMsgService;

/**
 * Starts the SDK's location updates, and the weather notification from the stored weather, at the
 * application's start.
 */
public class LocationInitializer {

    /**
     * Starts both services; calling this again only calls onStartCommand on the running ones.
     */
    public static void initialize(Application application) {
        application.startService(new Intent(application, DapWeatherLocationsService.class));
        application.startService(new Intent(application, DapWeatherMsgService.class));
    }
}
