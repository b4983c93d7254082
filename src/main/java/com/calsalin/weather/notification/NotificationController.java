package com.calsalin.weather.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import com.calsalin.weather.DapWeatherActivity;
import com.calsalin.weather.R;
import com.calsalin.weather.base.DisplayUtils;
import com.calsalin.weather.base.SharedPrefsUtils;
import com.calsalin.weather.base.WeatherDbHelper;
import com.calsalin.weather.base.WeatherDbReader;
import com.calsalin.weather.bean.currentconditions.CurrentCondition;
import com.calsalin.weather.bean.forecasts.Forecast;
import com.calsalin.weather.bean.forecasts.ForecastsDailyForecasts;
import com.calsalin.weather.bean.locations.Location;
import com.calsalin.weather.reciver.HandleBroadCastReciver;

import java.util.List;

/**
 * Owns the weather notification: posts it from the stored weather as the closed, ongoing,
 * auto-cancel and style settings say (a tap and its close action are broadcasts to
 * HandleBroadCastReciver), and takes it away.
 */
public class NotificationController {

    /**
     * Every notify and cancel uses this one id, so a new post replaces the shown notification
     * instead of adding another.
     */
    static final int NOTIFICATION_ID = 0x7eac;
    /** The jump type that a tap on the weather notification carries. */
    static final String JUMP_WEATHER = "1";
    /**
     * Channel used on API 26 and up; creating a channel with an existing id does not add a second
     * one.
     */
    private static final String CHANNEL_ID = "dap_weather";

    private static NotificationController instance;
    private final Context context;

    private NotificationController(Context context) {
        this.context = context;
    }

    /** One controller for the application; a new application (a new process) gets a new one. */
    public static synchronized NotificationController getInstance(Context context) {
        Context application = context.getApplicationContext();
        // Compared by identity with the application context, so the singleton never holds an
        // activity's context.
        if (instance == null || instance.context != application) {
            instance = new NotificationController(application);
        }
        return instance;
    }

    /**
     * Only shows or hides; the closed setting is not written here, so a later refresh follows
     * whatever that setting holds.
     */
    public void setClosed(boolean closed) {
        if (closed) {
            manager().cancel(NOTIFICATION_ID);
        } else {
            post();
        }
    }

    /** Posts the notification again from the stored weather, unless it is closed. */
    public void refresh() {
        if (!SharedPrefsUtils.isNotificationClosed(context)) {
            post();
        }
    }

    /**
     * Handles the close action of a notification, which names the app that posted it: this app's
     * weather notification is taken away and stays closed, as the closed setting is stored.
     */
    public void handleNotificationPackage(String pkg) {
        // Close actions naming another package are ignored; storing the flag before cancelling
        // keeps later refresh calls from posting again.
        if (context.getPackageName().equals(pkg)) {
            SharedPrefsUtils.setNotificationClosed(context, true);
            manager().cancel(NOTIFICATION_ID);
        }
    }

    /**
     * Reads all three parts of the stored weather; if locations, current conditions or the
     * forecast is missing, nothing is posted and any notification already shown stays as it was.
     */
    private void post() {
        SQLiteDatabase database = WeatherDbHelper.getInstance(context).getReadableDatabase();
        List<Location> locations = WeatherDbReader.getLocations(context, database);
        List<CurrentCondition> conditions = WeatherDbReader.getCurrentConditions(context, database);
        Forecast forecast = WeatherDbReader.getForecast(context, database);
        if (locations.isEmpty() || conditions.isEmpty() || forecast == null) {
            return;
        }
        // Only the first stored location and the first current condition are shown.
        CurrentCondition condition = conditions.get(0);
        ForecastsDailyForecasts[] days = forecast.getDailyForecasts();
        Notification.Builder builder;
        // From API 26 a notification needs a channel, so the low-importance channel is created
        // before each post.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager().createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.weather_notification_channel), NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        // The title is the first location's name and the metric temperature; the text is the
        // weather text and day 0's range, separated by two spaces.
        builder.setSmallIcon(R.drawable.weather_enter_iv)
                .setContentTitle(locations.get(0).getLocalizedName() + " "
                        + DisplayUtils.degrees(context, condition.getTemperature().getMetric().getValue()))
                .setContentText(condition.getWeatherText() + "  " + DisplayUtils.range(context, days[0]))
                .setOngoing(SharedPrefsUtils.isNotificationOngoing(context))
                .setAutoCancel(SharedPrefsUtils.isNotificationAutoCancel(context))
                .setContentIntent(broadcast(0, new Intent().putExtra(DapWeatherActivity.JUMP_THIS_KEY, JUMP_WEATHER)))
                .addAction(0, context.getString(R.string.weather_notification_close), broadcast(1,
                        new Intent().putExtra("cancel", 1).putExtra("notification_pkg", context.getPackageName())));
        // Any style other than 0 adds one inbox line per later day; a forecast of 5 days gives
        // lines for days 1 to 4, since day 0 is already in the text.
        if (SharedPrefsUtils.getNotificationStyle(context) != 0) {
            Notification.InboxStyle style = new Notification.InboxStyle();
            for (int i = 1; i < days.length; i++) {
                style.addLine(days[i].getDay().getIconPhrase() + "  " + DisplayUtils.range(context, days[i]));
            }
            builder.setStyle(style);
        }
        manager().notify(NOTIFICATION_ID, builder.build());
    }

    /**
     * Request codes 0 and 1 keep the tap and close intents apart; intents differing only in extras
     * would otherwise match, and FLAG_UPDATE_CURRENT would overwrite one's extras with the
     * other's.
     */
    private PendingIntent broadcast(int requestCode, Intent intent) {
        // An explicit class makes the broadcast go only to HandleBroadCastReciver.
        intent.setClass(context, HandleBroadCastReciver.class);
        return PendingIntent.getBroadcast(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private NotificationManager manager() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
