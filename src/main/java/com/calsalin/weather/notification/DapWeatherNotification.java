/*
 * Process-wide singleton that fronts the notification settings. Most methods pass straight through
 * to SharedPrefsUtils, so values persist across restarts. The push setters also mirror their value
 * into fields, and setClosedNotification updates NotificationController before persisting the
 * flag.
 */
package com.calsalin.weather.notification;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.calsalin.weather.base.SharedPrefsUtils;
import com.calsalin.weather.base.WeatherDbHelper;

public class DapWeatherNotification {

    private static DapWeatherNotification instance = null;
    /**
     * Static, so a listener set through the instance is shared globally and replaced by the next
     * call.
     */
    public static NotificationClickListener clickListener;
    private Context context;
    private SQLiteDatabase database;

    private boolean autoCancel = false;
    private boolean pushElevatingTemperature = true;
    private boolean pushTodayTomorrowWeather = true;

    private DapWeatherNotification(Context context) {
        this.context = context;
        // A failure opening the database is printed and leaves database null.
        try {
            this.database = WeatherDbHelper.getInstance(this.context).getReadableDatabase();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the context from the first call only; contexts passed later are ignored.
     */
    public static DapWeatherNotification getInstance(Context context) {

        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (DapWeatherNotification.class){
                if (instance == null) {
                    instance = new DapWeatherNotification(context);
                }
            }
        }

        return instance;
    }

    /**
     * Updates the in-memory field and the stored preference together.
     */
    public void setPushElevatingTemperature(boolean isPush) {
        pushElevatingTemperature = isPush;
        SharedPrefsUtils.setPushElevatingTemperature(context, isPush);
    }

    public void setPushTodayTomorrowWeather(boolean isPush) {
        pushTodayTomorrowWeather = isPush;
        SharedPrefsUtils.setPushTodayTomorrowWeather(context, isPush);
    }

    /**
     * Reads the preference on every call, so it reflects writes made through SharedPrefsUtils
     * directly.
     */
    public boolean isOngoing() {
        return SharedPrefsUtils.isNotificationOngoing(context);
    }

    public void setOngoing(boolean ongoing) {
        SharedPrefsUtils.setNotificationOngoing(context, ongoing);
    }

    public boolean isAutoCancel() {
        return SharedPrefsUtils.isNotificationAutoCancel(context);
    }

    public void setAutoCancel(boolean autoCancel) {
        SharedPrefsUtils.setNotificationAutoCancel(context, autoCancel);
    }

    public void setNotificationClickListener(NotificationClickListener listener) {
        clickListener = listener;
    }

    /**
     * The controller is told first, then the flag is persisted.
     */
    public void setClosedNotification(boolean isClosed) {
        NotificationController.getInstance(context).setClosed(isClosed);
        SharedPrefsUtils.setNotificationClosed(context, isClosed);
    }

    public boolean isClosedNotification() {
        return SharedPrefsUtils.isNotificationClosed(context);
    }

    public void setNotificationStyle(int style) {
        SharedPrefsUtils.setNotificationStyle(context, style);
    }
}
