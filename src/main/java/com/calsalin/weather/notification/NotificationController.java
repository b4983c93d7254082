package com.calsalin.weather.notification;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Owns the weather notification: takes it away when the notification is closed.
 */
public class NotificationController {

    static final int NOTIFICATION_ID = 0x7eac;

    private static NotificationController instance;
    private final Context context;

    private NotificationController(Context context) {
        this.context = context;
    }

    /** One controller for the application; a new application (a new process) gets a new one. */
    public static synchronized NotificationController getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new NotificationController(application);
        }
        return instance;
    }

    public void setClosed(boolean closed) {
        if (closed) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancel(NOTIFICATION_ID);
        }
    }
}
