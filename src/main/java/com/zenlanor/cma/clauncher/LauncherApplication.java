package com.zenlanor.cma.clauncher;

import android.app.Application;

/**
 * The app's process start: keeps the application for the parts that are called without a context.
 */
public class LauncherApplication extends Application {

    private static LauncherApplication instance;

    public static LauncherApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        com.calsalin.weather.DapWeather.init(this, 137065);
    }
}
