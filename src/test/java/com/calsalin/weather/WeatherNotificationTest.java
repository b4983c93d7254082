/*
 * Robolectric tests of the weather notification: it is posted from stored weather, reacts to a
 * tap, a cancel or a close, can be closed and restored, and is refreshed by a page load; a last
 * test checks the float-window flags. setUp gives each test a fresh notification singleton bound
 * to its own application and a database already holding a cached location, current condition and
 * two-day forecast. With that, DapWeatherMsgService can post without any network call. Tests start
 * the service directly and read what it posted from the shadow NotificationManager.
 */
package com.calsalin.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.calsalin.weather.api.WeatherApiClient;
import com.calsalin.weather.base.SharedPrefsUtils;
import com.calsalin.weather.base.WeatherDbHelper;
import com.calsalin.weather.bean.currentconditions.CurrentCondition;
import com.calsalin.weather.bean.forecasts.Forecast;
import com.calsalin.weather.bean.locations.Location;
import com.calsalin.weather.floatdisplay.FloatDisplayController;
import com.calsalin.weather.location.DapWeatherLocationsService;
import com.calsalin.weather.notification.DapWeatherNotification;
import com.calsalin.weather.reciver.HandleBroadCastReciver;
import com.calsalin.weather.service.DapWeatherMsgService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.lang.reflect.Field;

import weatherapi.WeatherApiServer;

@RunWith(RobolectricTestRunner.class)
public class WeatherNotificationTest {

    private Application app;
    private NotificationManager manager;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The singleton keeps the context of its first caller, an earlier test's application.
        Field instance = DapWeatherNotification.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Clearing the static field makes the next getInstance build a new singleton on this
        // test's application, so this must run before anything in the test calls getInstance.
        instance.set(null, null);
        // Seeds the cache that the service posts from. Temperature 3.4 is expected to appear as
        // "3°" in the title, and the first day's 5/1 range as "5°/1°" in the text.
        WeatherDbHelper.getInstance(app).saveWeather(
                WeatherApiClient.GSON.fromJson("{\"Key\":\"7\",\"LocalizedName\":\"Cached\"}", Location.class),
                WeatherApiClient.GSON.fromJson("{\"WeatherText\":\"Fog\",\"Temperature\":{\"Metric\":{\"Value\":3.4}}}",
                        CurrentCondition.class),
                WeatherApiClient.GSON.fromJson("{\"DailyForecasts\":[" + DAY + "," + DAY + "]}", Forecast.class));
    }

    /**
     * One daily forecast with minimum 1, maximum 5 and phrase "Fog"; setUp uses it for both days.
     */
    private static final String DAY =
            "{\"Temperature\":{\"Minimum\":{\"Value\":1},\"Maximum\":{\"Value\":5}},\"Day\":{\"IconPhrase\":\"Fog\"}}";

    @Test
    public void appStartPostsStoredWeatherAsTheSettingsSayAndAPageLoadChangesIt() throws Exception {
        DapWeatherNotification settings = DapWeatherNotification.getInstance(app);
        // The settings are changed before the service runs, so the posted notification reflects
        // them: not ongoing, auto-cancel set, style 1.
        settings.setOngoing(false);
        settings.setAutoCancel(true);
        settings.setNotificationStyle(1);
        Intent start;
        // Pops the intents queued by application startup until it reaches the one for
        // DapWeatherMsgService, so the service runs with the intent that app start issued.
        do {
            start = shadowOf(app).getNextStartedService();
        } while (!DapWeatherMsgService.class.getName().equals(start.getComponent().getClassName()));
        // Flags 0 and start id 1; the service posts synchronously here, so the notification can be
        // read on the next line.
        Robolectric.buildService(DapWeatherMsgService.class, start).create().startCommand(0, 1);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Cached 3°", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Fog  5°/1°", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(0, notification.flags & Notification.FLAG_ONGOING_EVENT);
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertEquals(1, notification.extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES).length);

        // Points the API client at the WeatherApiServer started here. The finally block stops the
        // server even if the page load throws.
        System.setProperty("weather.base.url", WeatherApiServer.start());
        try {
            DapWeatherActivityTest.loadLondon(app);
        } finally {
            WeatherApiServer.stop();
        }
        // The page load replaces the posted notification, so the first entry now carries the
        // loaded city and its temperature.
        notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("London 11°", notification.extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void tapReportsAndOpensThePageCancelSkipsLaunchAndClosePackageRemovesIt() {
        Notification notification = startMsgService();
        // The content PendingIntent holds a broadcast, which is replayed by hand into
        // HandleBroadCastReciver.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        // Empties the started-service queue so assertServicesStarted sees only the services that
        // the receiver starts.
        shadowOf(app).clearStartedServices();
        new HandleBroadCastReciver().onReceive(app, tap);
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(DapWeatherActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("1", page.getStringExtra(DapWeatherActivity.JUMP_THIS_KEY));
        // The tap is recorded as a "tnc" event in the "_tool_stats" preferences.
        assertTrue(app.getSharedPreferences("_tool_stats", 0).getString("events", "").contains("\"tnc\""));
        assertServicesStarted();

        // The same tap with the "cancel" extra opens no activity but still starts both services.
        new HandleBroadCastReciver().onReceive(app, new Intent(tap).putExtra("cancel", 1));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertServicesStarted();

        // The first action is the close action; after it, a restarted service posts nothing.
        new HandleBroadCastReciver().onReceive(app, shadowOf(notification.actions[0].actionIntent).getSavedIntent());
        Robolectric.buildService(DapWeatherMsgService.class).create().startCommand(0, 2);
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void closedNotificationGoesAwayAndComesBack() {
        startMsgService();
        // Closing removes the notification at once, and a fresh service start does not bring it
        // back; reopening posts it again without restarting the service.
        DapWeatherNotification.getInstance(app).setClosedNotification(true);
        assertEquals(0, shadowOf(manager).size());
        Robolectric.buildService(DapWeatherMsgService.class).create().startCommand(0, 2);
        assertEquals(0, shadowOf(manager).size());
        DapWeatherNotification.getInstance(app).setClosedNotification(false);
        assertEquals(1, shadowOf(manager).size());
    }

    @Test
    public void floatFlagsAreForcedOffWhileToolboxSuspensionIsOff() {
        // With overlay permission granted the flag can be set. After "k_isSus" is false in
        // "_toolbox_prefs", the same call leaves both stored flags off; commit makes the write
        // visible before the next call reads it.
        ShadowSettings.setCanDrawOverlays(true);
        FloatDisplayController.setFloatSerachWindowIsShow(app, true);
        assertTrue(FloatDisplayController.getFloatSearchWindowIsShow(app));
        app.getSharedPreferences("_toolbox_prefs", 0).edit().putBoolean("k_isSus", false).commit();
        FloatDisplayController.setFloatSerachWindowIsShow(app, true);
        assertFalse(SharedPrefsUtils.isFloatSearchShow(app));
        assertFalse(SharedPrefsUtils.isUfcs(app));
    }

    /**
     * Starts the service without an intent, requires exactly one posted notification and returns
     * it.
     */
    private Notification startMsgService() {
        Robolectric.buildService(DapWeatherMsgService.class).create().startCommand(0, 1);
        assertEquals(1, shadowOf(manager).size());
        return shadowOf(manager).getAllNotifications().get(0);
    }

    /**
     * getNextStartedService pops the queue, so this checks that the message service was started
     * first and the locations service second.
     */
    private void assertServicesStarted() {
        assertEquals(DapWeatherMsgService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(DapWeatherLocationsService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
