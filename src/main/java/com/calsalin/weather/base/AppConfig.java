package com.calsalin.weather.base;

/**
 * The SDK's settings: whether the weather page uses the pid stored by DapWeather.init, and the
 * weather API's base URL.
 */
public class AppConfig {

    /** True: the weather page's ad uses the pid stored by DapWeather.init; false: a fixed one. */
    public static boolean enableCustomPid = true;

    /**
     * The weather API's base URL: the system property "weather.base.url" when set (runs and tests
     * point it at the stand-in server), else a placeholder host.
     */
    public static String getBaseUrl() {
        // Read on every call, so changing the property affects later requests. Paths are appended
        // with a leading "/", so the URL needs no trailing slash.
        return System.getProperty("weather.base.url", "http://api.weather.example");
    }
}
