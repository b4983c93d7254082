package com.zenlanor.cma.weather;

/**
 * Keeps the count of attached weather views, which the first attach and the last detach use to
 * start and stop the weather service.
 */
public final class TimeWeatherLayer {

    /**
     * 0 means no weather view is attached, so attaches and detaches must stay paired.
     */
    public static int attachCount;
}
