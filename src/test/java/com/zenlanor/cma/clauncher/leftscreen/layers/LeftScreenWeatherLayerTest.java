/*
 * Covers the left screen's weather card against a local WeatherApiServer. It checks what the card
 * shows with and without a stored city, the NewWeatherService starts it triggers, the unit toggle,
 * the upgrade guide, the city picker, and the move of an old stored woeid into AppSettings. setUp
 * publishes the server's base URL and resets two static fields, because statics are not cleared
 * between tests. Tests that need network data run the service or search by hand, then poll while
 * idling the main looper until the result arrives.
 */
package com.zenlanor.cma.clauncher.leftscreen.layers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calsalin.weather.DapWeatherActivity;
import com.calsalin.weather.DapWeatherActivityTest;
import com.calsalin.weather.base.SharedPrefsUtils;
import com.zenlanor.cma.AppSettings;
import com.zenlanor.cma.IOSProGuideActivity;
import com.zenlanor.cma.clauncher.Launcher;
import com.zenlanor.cma.clauncher.R;
import com.zenlanor.cma.weather.CityListActivity;
import com.zenlanor.cma.weather.TimeWeatherLayer;
import com.zenlanor.cma.weather.newWeather.NewWeatherService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import weatherapi.WeatherApiServer;

@RunWith(RobolectricTestRunner.class)
public class LeftScreenWeatherLayerTest {

    private Application app;
    private Launcher launcher;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // start() returns the server's base URL, stored under weather.base.url before any launcher
        // is built; tearDown stops the server.
        System.setProperty("weather.base.url", WeatherApiServer.start());
        // Both statics would otherwise carry the previous test's card count and fetched weather
        // into this one.
        TimeWeatherLayer.attachCount = 0;
        NewWeatherService.latestWeather = null;
    }

    @After
    public void tearDown() {
        WeatherApiServer.stop();
    }

    /**
     * Some tests call this twice to build a fresh launcher and see what a new start reads back
     * from storage.
     */
    private void startLauncher() {
        launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) launcher.findViewById(id)).getText().toString();
    }

    private String row(int layoutId) {
        // Each forecast row reuses the future_temper child id, so the lookup is scoped to the row
        // layout.
        return ((TextView) launcher.findViewById(layoutId).findViewById(R.id.future_temper)).getText().toString();
    }

    /** The next NewWeatherService start, skipping the other services started. */
    private Intent weatherServiceStart() {
        Intent intent;
        // getNextStartedService removes each intent it returns, so skipped starts are gone for
        // later calls; null means the queue is empty.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (NewWeatherService.class.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    private String nextActivity(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void withNoCityTheCardShowsTheStoredLocationWeatherAndStartsTheService() {
        startLauncher();
        // With nothing stored, the name and temperature are empty and the service is started with
        // key_update_weather_right_now set to 1.
        assertEquals("", text(R.id.weather_city_name));
        assertEquals("", text(R.id.weather_temper_day));
        assertEquals(1, weatherServiceStart().getIntExtra("key_update_weather_right_now", 0));

        // After loadLondon stores a location's weather, a new launcher shows it without any fetch.
        DapWeatherActivityTest.loadLondon(app);
        startLauncher();
        assertEquals("London", text(R.id.weather_city_name));
        assertEquals("11°", text(R.id.weather_temper_day));
        assertEquals("Rain", text(R.id.weather_days));
    }

    @Test
    public void anotherCardsDetachLeavesTheServiceRunning() {
        startLauncher();
        ViewGroup content = launcher.findViewById(android.R.id.content);
        View second = LayoutInflater.from(launcher)
                .inflate(R.layout.left_screen_layer_weather, content, false);
        content.addView(second);
        content.removeView(second);
        assertNull(shadowOf(app).getNextStoppedService());
    }

    @Test
    public void theFetchedCityIsBoundAndTheUnitToggleRebindsInFahrenheit() throws Exception {
        // The city is stored before launch so the card and the service both see it.
        AppSettings.getInstance().setCityId("328328");
        AppSettings.getInstance().setCityName("London");
        startLauncher();
        // Built from the exact intent the launcher sent, so its extras reach onStartCommand (flags
        // 0, start id 1).
        Robolectric.buildService(NewWeatherService.class, weatherServiceStart()).create().startCommand(0, 1);
        // Up to 200 waits of 50 ms (10 s) while the fetch runs off the main thread; each idle
        // delivers posted results. The final idle lets the card bind the stored weather.
        for (int i = 0; i < 200 && NewWeatherService.latestWeather == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("London", text(R.id.weather_city_name));
        assertEquals("Rain", text(R.id.weather_days));
        assertEquals("11°", text(R.id.weather_temper_day));
        // The header shows today's high/low; rows 1, 4, 5 and 6 show later days.
        assertEquals("12°/7°", text(R.id.tv_left_sceen_degree_f));
        assertEquals("13°/6°", row(R.id.weather_layout1));
        assertEquals("12°/6°", row(R.id.weather_layout4));
        assertEquals("10°/5°", row(R.id.weather_layout5));
        assertEquals("15°/4°", row(R.id.weather_layout6));

        // The Fahrenheit values match the Celsius ones converted and rounded: 11° gives 51.8, so
        // 52; 12/7 gives 53.6/44.6, so 54/45; 13/6 gives 55.4/42.8, so 55/43.
        launcher.findViewById(R.id.tv_change_temper_unit_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("52°", text(R.id.weather_temper_day));
        assertEquals("54°/45°", text(R.id.tv_left_sceen_degree_f));
        assertEquals("55°/43°", row(R.id.weather_layout1));
    }

    @Test
    public void showMoreOpensTheGuideAndTheBadgeStaysHidden() {
        startLauncher();
        // The badge starts visible. Tapping show-more opens the guide and hides the badge, and a
        // fresh launcher keeps it GONE, so the hidden state is stored.
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.img_left_screen_more_info_btn).getVisibility());
        launcher.findViewById(R.id.iv_left_screen_show_more_icon).performClick();
        assertEquals(IOSProGuideActivity.class.getName(), nextActivity(launcher));
        assertEquals(View.GONE, launcher.findViewById(R.id.img_left_screen_more_info_btn).getVisibility());
        startLauncher();
        assertEquals(View.GONE, launcher.findViewById(R.id.img_left_screen_more_info_btn).getVisibility());

        Activity guide = Robolectric.buildActivity(IOSProGuideActivity.class).setup().get();
        guide.findViewById(R.id.pro_guide_upgrade).performClick();
        // The guide's upgrade button opens the store page of the prime package with a referrer.
        assertTrue(shadowOf(guide).getNextStartedActivity().getDataString()
                .startsWith("market://details?id=com.zenlanor.cma.clauncher.prime&referrer="));
    }

    @Test
    public void todayOpensTheCityListWithoutACityAndTheWeatherPageWithOne() {
        startLauncher();
        // With no city the tap opens the city list. After setting an id, with no restart, it opens
        // the weather page, so the choice is made at tap time.
        launcher.findViewById(R.id.left_screen_today_weather_layout).performClick();
        assertEquals(CityListActivity.class.getName(), nextActivity(launcher));
        AppSettings.getInstance().setCityId("328328");
        launcher.findViewById(R.id.left_screen_today_weather_layout).performClick();
        assertEquals(DapWeatherActivity.class.getName(), nextActivity(launcher));
    }

    @Test
    public void aPickedCityIsStoredBroadcastAndFetched() throws Exception {
        startLauncher();
        // Drains the launcher's own service start so the final check sees only the start made
        // after the pick.
        weatherServiceStart();
        Activity list = Robolectric.buildActivity(CityListActivity.class).setup().get();
        ((EditText) list.findViewById(R.id.city_search_text)).setText("lon");
        list.findViewById(R.id.city_search_btn).performClick();
        ListView cities = list.findViewById(R.id.city_list);
        // The city search completes in the background; the loop waits up to 10 s for the adapter
        // to fill.
        for (int i = 0; i < 200 && cities.getAdapter().getCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("London", cities.getAdapter().getItem(0));

        // Clicks position 0 with no view and id 0. The pick stores the id and latitude, finishes
        // the list, sends the toCityChanged broadcast first, and starts an immediate update.
        cities.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("328328", AppSettings.getInstance().getCityId());
        assertEquals("51.507", SharedPrefsUtils.getLatitude(app));
        assertTrue(list.isFinishing());
        assertEquals("com.zenlanor.cma.weather.toCityChanged",
                shadowOf(app).getBroadcastIntents().get(0).getAction());
        assertEquals(1, weatherServiceStart().getIntExtra("key_update_weather_right_now", 0));
    }

    @Test
    public void aCityUnderTheOldWoeidIsTakenOverOnce() {
        // A woeid in the currentcity preferences is copied into AppSettings on start and removed.
        // A woeid written later is not taken, and the city id stays unchanged.
        app.getSharedPreferences("currentcity", 0).edit().putString("woeid", "2151330").commit();
        startLauncher();
        assertEquals("2151330", AppSettings.getInstance().getCityId());
        assertNull(app.getSharedPreferences("currentcity", 0).getString("woeid", null));

        app.getSharedPreferences("currentcity", 0).edit().putString("woeid", "12345").commit();
        startLauncher();
        assertEquals("2151330", AppSettings.getInstance().getCityId());
    }
}
