package com.calsalin.weather.analytics;

/**
 * Names of the SDK's statistics events.
 */
public class AnalyticsEvent {

    /** The weather page. */
    public static final String PAGE_EVENT = "weather_page";
}
