/*
 * Robolectric tests of the weather page. Before each test they start a local weather API server
 * and pass its base URL through the weather.base.url system property. They cover five areas:
 * loading and storing weather for saved coordinates, showing stored weather with no network, the
 * loading spinner when no coordinates are saved, the float search preference while the page is
 * open, and the ad card and the entry image. The tests poll until the page shows a result,
 * alternating between idling the main looper and short sleeps.
 */
package com.calsalin.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ObjectAnimator;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calsalin.weather.api.WeatherApiClient;
import com.calsalin.weather.base.SharedPrefsUtils;
import com.calsalin.weather.base.WeatherDbHelper;
import com.calsalin.weather.base.WeatherDbReader;
import com.calsalin.weather.bean.currentconditions.CurrentCondition;
import com.calsalin.weather.bean.forecasts.Forecast;
import com.calsalin.weather.bean.locations.Location;
import com.calsalin.weather.weathercard.WeatherEnterImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import weatherapi.WeatherApiServer;

@RunWith(RobolectricTestRunner.class)
public class DapWeatherActivityTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Each test gets a fresh server. The property is set before any activity is built, so it
        // is in place when the page starts.
        System.setProperty("weather.base.url", WeatherApiServer.start());
    }

    @After
    public void tearDown() {
        WeatherApiServer.stop();
    }

    @Test
    public void showsAndStoresWeatherOfSavedCoordinatesAndSwitchesUnit() {
        DapWeatherActivity page = loadLondon(app);
        assertEquals("London", page.cityText.getText().toString());
        assertEquals("11°", text(page, R.id.dap_weather_layout_weather_temp_text_tv));
        assertEquals("87%", text(page, R.id.dap_weather_layout_relativeHumidity_text_tv));
        assertEquals("SW", text(page, R.id.dap_weather_layout_wind_text_tv));
        assertEquals("14mph", text(page, R.id.dap_weather_layout_windgs_text_tv));
        ViewGroup days = (ViewGroup) ((ViewGroup) page.findViewById(R.id.dap_weather_layout_weather_listview)).getChildAt(0);
        assertEquals(6, days.getChildCount());
        assertEquals(View.GONE, page.loadingImage.getVisibility());
        // The location key and the database rows show that the loaded weather was stored as well
        // as displayed.
        assertEquals("328328", SharedPrefsUtils.getLocationKey(app));
        assertEquals("London", WeatherDbReader.getLocations(app, db()).get(0).getLocalizedName());
        CurrentCondition stored = WeatherDbReader.getCurrentConditions(app, db()).get(0);
        assertEquals(87, stored.getRelativeHumidity());
        assertEquals("SW", stored.getWind().getDirection().getEnglish());
        Forecast storedForecast = WeatherDbReader.getForecast(app, db());
        assertEquals(7, storedForecast.getDailyForecasts().length);
        assertEquals(12, storedForecast.getDailyForecasts()[0].getTemperature().getMaximum().getValue(), 0.01);

        page.changeButton.performClick();
        // Idling the main looper runs the work the click posted before the temperature is read
        // again. The switch also turns isChangeShow false.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("52°", text(page, R.id.dap_weather_layout_weather_temp_text_tv));
        assertFalse(SharedPrefsUtils.isChangeShow(app));
    }

    @Test
    public void withoutNetworkShowsStoredWeatherAndItsLinkOpensOrToasts() {
        // Seeds the database with one location, one current condition and a one-day forecast,
        // parsed with the client's Gson, as if an earlier load had stored them.
        WeatherDbHelper.getInstance(app).saveWeather(
                WeatherApiClient.GSON.fromJson("{\"Key\":\"7\",\"LocalizedName\":\"Cached\"}", Location.class),
                WeatherApiClient.GSON.fromJson("{\"Temperature\":{\"Metric\":{\"Value\":3.4}},\"RelativeHumidity\":91,"
                        + "\"MobileLink\":\"http://127.0.0.1/7\"}", CurrentCondition.class),
                WeatherApiClient.GSON.fromJson("{\"DailyForecasts\":[{\"Temperature\":{\"Minimum\":{\"Value\":1},"
                        + "\"Maximum\":{\"Value\":5}},\"Day\":{\"Icon\":7}}]}", Forecast.class));
        SharedPrefsUtils.setLatitude(app, "51.5");
        SharedPrefsUtils.setLongitude(app, "-0.1");
        // A null active network makes the device look offline, so the page must show the seeded
        // weather; 3.4 appears as 3°.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        DapWeatherActivity page = Robolectric.buildActivity(DapWeatherActivity.class).setup().get();
        assertEquals("Cached", page.cityText.getText().toString());
        assertEquals("3°", text(page, R.id.dap_weather_layout_weather_temp_text_tv));

        page.findViewById(R.id.dap_weather_layout_jump_rl).performClick();
        // The first link opens the stored condition's MobileLink as an ACTION_VIEW intent.
        Intent browser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://127.0.0.1/7", browser.getDataString());

        // With activity checking on, starting an intent that no activity resolves fails. The
        // second link must therefore fall back to the no-browser toast.
        shadowOf(app).checkActivities(true);
        page.findViewById(R.id.dap_weather_ad_source_jump_ll).performClick();
        assertEquals(app.getString(R.string.no_browser), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutCoordinatesNothingIsRequestedAndTheSpinnerEndsOnReloadAndClose() {
        // No coordinates are saved here, so the spinner is the only thing the page can show.
        ActivityController<DapWeatherActivity> controller =
                Robolectric.buildActivity(DapWeatherActivity.class).create().start().resume();
        DapWeatherActivity page = controller.get();
        ObjectAnimator first = ReflectionHelpers.getField(page, "loadingAnimator");
        assertTrue(first.isRunning());
        // A new intent must stop the first loading animator and start a fresh one, and destroying
        // the page must stop that one too.
        controller.newIntent(new Intent().putExtra(DapWeatherActivity.JUMP_THIS_KEY, "notification"));
        assertFalse(first.isRunning());
        ObjectAnimator second = ReflectionHelpers.getField(page, "loadingAnimator");
        assertTrue(second.isRunning());
        controller.destroy();
        assertFalse(second.isRunning());

        // Thirty rounds give any stray request about 300 ms of sleep to finish. The spinner still
        // showing and the location key still empty show that nothing was loaded.
        for (int i = 0; i < 30; i++) {
            idleAndWait();
        }
        assertEquals(View.VISIBLE, page.loadingImage.getVisibility());
        assertEquals("", SharedPrefsUtils.getLocationKey(app));
    }

    @Test
    public void floatSearchIsOffWhileThePageIsOpen() {
        // With overlay drawing allowed, the float search preference must turn off while the page
        // is open and back on once the page is destroyed.
        ShadowSettings.setCanDrawOverlays(true);
        SharedPrefsUtils.setFloatSearchShow(app, true);
        ActivityController<DapWeatherActivity> controller = Robolectric.buildActivity(DapWeatherActivity.class).setup();
        assertFalse(SharedPrefsUtils.isFloatSearchShow(app));
        controller.destroy();
        assertTrue(SharedPrefsUtils.isFloatSearchShow(app));
    }

    @Test
    public void adCardFillsForAKnownPidAndHidesOtherwise() {
        // Without a stored pid result the page fills the ad card. After setPidResult(5), a newly
        // built page hides the card.
        DapWeatherActivity page = Robolectric.buildActivity(DapWeatherActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Sky Camera", page.adTitle.getText().toString());
        assertEquals("Install", page.adButton.getText().toString());
        assertEquals(View.VISIBLE, page.weatherAdLayout.getVisibility());

        SharedPrefsUtils.setPidResult(app, 5);
        page = Robolectric.buildActivity(DapWeatherActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, page.weatherAdLayout.getVisibility());
    }

    @Test
    public void weatherEnterImageOpensThePage() {
        // A newly made entry image, whose only context is the application, must start the weather
        // page when clicked.
        new WeatherEnterImageView(app).performClick();
        assertEquals(DapWeatherActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opens the weather page at London's saved coordinates and waits until its loaded weather shows. */
    public static DapWeatherActivity loadLondon(Application app) {
        SharedPrefsUtils.setLatitude(app, "51.5");
        SharedPrefsUtils.setLongitude(app, "-0.1");
        DapWeatherActivity page = Robolectric.buildActivity(DapWeatherActivity.class).setup().get();
        // Polls up to 500 times, about 5 s of sleep in all. It returns even if the city never
        // appears, which leaves the caller's assertions to fail.
        for (int i = 0; i < 500 && page.cityText.getVisibility() != View.VISIBLE; i++) {
            idleAndWait();
        }
        return page;
    }

    private android.database.sqlite.SQLiteDatabase db() {
        return WeatherDbHelper.getInstance(app).getReadableDatabase();
    }

    private static String text(DapWeatherActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * Runs everything queued on the main looper, then sleeps 10 ms so work on other threads can
     * finish and post its results.
     */
    private static void idleAndWait() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            // An interrupt fails the test instead of being swallowed.
            throw new AssertionError(e);
        }
    }
}
