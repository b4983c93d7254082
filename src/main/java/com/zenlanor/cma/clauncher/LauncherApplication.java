package com.zenlanor.cma.clauncher;

import android.app.Application;

import com.calsalin.weather.DapWeather;

import stats.tracking.EventTracker;
import timing.TimeProvider;

/**
 * The app's process start: keeps the application for the parts that are called without a context.
 */
public class LauncherApplication extends Application {

    /**
     * Null until onCreate runs; parts called without a context read the application from here.
     */
    private static LauncherApplication instance;

    public static LauncherApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the trackers and weather start, so anything they reach through getInstance
        // finds the application.
        instance = this;
        EventTracker.start(this);
        TimeProvider.start(this);
        DapWeather.init(this, 137065);
    }
}
