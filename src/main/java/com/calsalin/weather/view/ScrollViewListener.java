package com.calsalin.weather.view;

/**
 * Listener that MyScrollView keeps (it never calls it).
 */
public interface ScrollViewListener {
}
