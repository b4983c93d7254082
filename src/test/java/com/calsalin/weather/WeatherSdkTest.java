/*
 * Robolectric tests of the SDK entry point DapWeather, the location service, and the API client's
 * error path. setUp starts a WeatherApiServer and publishes its URL in the "weather.base.url"
 * system property; tearDown stops it. The client answers asynchronously, so tests hand it a
 * Recorder and poll with await until a callback marks it done.
 */
package com.calsalin.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.calsalin.weather.api.LocationsCallback;
import com.calsalin.weather.api.WeatherApiClient;
import com.calsalin.weather.api.WeatherDataCallback;
import com.calsalin.weather.base.SharedPrefsUtils;
import com.calsalin.weather.bean.currentconditions.CurrentCondition;
import com.calsalin.weather.bean.forecasts.Forecast;
import com.calsalin.weather.location.DapWeatherLocationsService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Locale;

import weatherapi.WeatherApiServer;

@RunWith(RobolectricTestRunner.class)
public class WeatherSdkTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        System.setProperty("weather.base.url", WeatherApiServer.start());
    }

    @After
    public void tearDown() {
        WeatherApiServer.stop();
    }

    @Test
    public void initStoresPidAndStartsLocation() {
        // Emptying the queue ensures the next started service is the one init starts.
        shadowOf(app).clearStartedServices();
        DapWeather.init(app, 42);
        assertEquals(42, SharedPrefsUtils.getPidResult(app));
        assertEquals(DapWeatherLocationsService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void serviceStoresReportedLocationWithADotInAnyLocale() {
        // Granted permissions and an enabled GPS provider let the service register for updates
        // when it is created.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Robolectric.buildService(DapWeatherLocationsService.class).create();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.90423);
        fix.setLongitude(116.40739);
        // Germany uses a comma as the decimal separator; the coordinates must still be stored with
        // a dot. With three decimals, 39.90423 becomes "39.904" and 116.40739 becomes "116.407".
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            shadowOf(manager).simulateLocation(fix);
            // Idling delivers the simulated fix while the German locale is still the default; the
            // finally block then restores the old locale for later tests.
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            Locale.setDefault(before);
        }
        assertEquals("39.904", SharedPrefsUtils.getLatitude(app));
        assertEquals("116.407", SharedPrefsUtils.getLongitude(app));
    }

    @Test
    public void unknownKeyOrStoppedServerReachesCallbackAsError() {
        Recorder unknown = new Recorder();
        // The server answers an unknown key with 404, which reaches onError with that code in the
        // message and leaves condition null.
        WeatherApiClient.getInstance(app).loadByLocationKey("999", unknown);
        assertTrue(await(unknown).error.contains("404"));
        assertNull(unknown.condition);

        // With the server stopped, the request fails to connect and must still end in onError
        // rather than never calling back.
        WeatherApiServer.stop();
        Recorder stopped = new Recorder();
        WeatherApiClient.getInstance(app).getWeather("51.5", "-0.1", stopped);
        assertNotNull(await(stopped).error);
    }

    @Test
    public void locationUpdateIntervalKeepsTenMinuteFloor() {
        // Values are seconds: 30 is raised to the 600-second floor, and 900 is kept as given.
        DapWeather.setLocationUpdateTime(app, 30);
        assertEquals(600, DapWeather.getLocationUpdateTime(app));
        DapWeather.setLocationUpdateTime(app, 900);
        assertEquals(900, DapWeather.getLocationUpdateTime(app));
    }

    /**
     * Up to 500 rounds of idling the main looper and sleeping 10 ms, about five seconds, so
     * callbacks posted back from the client's worker run. The last idle catches a callback posted
     * during the final sleep. On timeout the recorder is returned unfinished, and its fields stay
     * null.
     */
    private static Recorder await(Recorder recorder) {
        for (int i = 0; i < 500 && !recorder.done; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return recorder;
    }

    /**
     * Implements both callback types; whichever callback arrives sets done and stores its result.
     */
    static final class Recorder implements LocationsCallback, WeatherDataCallback {
        boolean done;
        List<com.calsalin.weather.bean.locations.Location> locations;
        CurrentCondition condition;
        Forecast forecast;
        String error;

        @Override
        public void onLocations(List<com.calsalin.weather.bean.locations.Location> locations) {
            this.locations = locations;
            done = true;
        }

        @Override
        public void onWeather(CurrentCondition condition, Forecast forecast) {
            this.condition = condition;
            this.forecast = forecast;
            done = true;
        }

        @Override
        public void onError(String message) {
            error = message;
            done = true;
        }
    }
}
