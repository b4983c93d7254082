package com.calsalin.weather.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.calsalin.weather.notification.NotificationController;

/**
 * Posts or refreshes the weather notification from the stored weather each time it is started.
 */
public class DapWeatherMsgService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The start intent is ignored; every start refreshes from the stored weather.
        NotificationController.getInstance(this).refresh();
        // Sticky, so the system restarts the service after its process is killed and the refresh
        // runs again.
        return START_STICKY;
    }
}
