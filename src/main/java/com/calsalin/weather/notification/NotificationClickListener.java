package com.calsalin.weather.notification;

/**
 * Set by the app through DapWeatherNotification to be told of taps on the weather notification.
 */
public interface NotificationClickListener {
}
