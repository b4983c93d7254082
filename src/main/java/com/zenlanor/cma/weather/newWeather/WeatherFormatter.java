/*
 * Maps each weather code to one of four groups, and each group's index picks both an icon and a
 * text from arrays in the same order. It also formats temperatures and day names, and
 * loadDefaultWeather builds a WeatherInfo from the SDK's stored data through CityWeatherCallback's
 * converter.
 */
package com.zenlanor.cma.weather.newWeather;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ImageView;
import android.widget.TextView;

import com.calsalin.weather.base.WeatherDbHelper;
import com.calsalin.weather.base.WeatherDbReader;
import com.calsalin.weather.bean.currentconditions.CurrentCondition;
import com.calsalin.weather.bean.forecasts.Forecast;
import com.calsalin.weather.bean.locations.Location;
import com.zenlanor.cma.clauncher.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Turns the card's weather into icons and text: weather codes (the weather API's icon numbers)
 * fall into the groups clear, cloudy, rain and snow.
 */
public final class WeatherFormatter {

    /**
     * Returns 0 clear, 1 cloudy, 2 rain or 3 snow; the ranges don't overlap, so the order of the
     * checks does not change the result.
     */
    private static int group(int weatherCode) {
        // Rain, for example code 40 gives 2.
        if ((weatherCode >= 12 && weatherCode <= 18) || (weatherCode >= 39 && weatherCode <= 42)) {
            return 2;
        }
        // Snow, including every code of 43 and above, so 31 or 50 gives 3.
        if ((weatherCode >= 19 && weatherCode <= 29) || weatherCode == 31 || weatherCode >= 43) {
            return 3;
        }
        // Cloudy, for example code 7 gives 1.
        if ((weatherCode >= 6 && weatherCode <= 11) || weatherCode == 32 || weatherCode == 38) {
            return 1;
        }
        // Everything else, such as 0 to 5, 30, 33 to 37 and negative codes, counts as clear.
        return 0;
    }

    public static void setWeatherIcon(ImageView view, int weatherCode) {
        // The order must match group's indices, since the group is used directly as the index.
        int[] icons = {R.drawable.weather_clear, R.drawable.weather_cloudy, R.drawable.weather_rain,
                R.drawable.weather_snow};
        view.setImageResource(icons[group(weatherCode)]);
    }

    public static void setWeatherText(TextView view, int weatherCode) {
        int[] texts = {R.string.weather_clear, R.string.weather_cloudy, R.string.weather_rain,
                R.string.weather_snow};
        view.setText(texts[group(weatherCode)]);
    }

    public static String formatTemperature(int temperature) {
        return temperature + "°";
    }

    public static String formatTemperatureRange(int high, int low) {
        // For example 25 and 18 give "25° / 18°".
        return high + "° / " + low + "°";
    }

    public static String formatDayName(long date) {
        // "EEE" gives the short weekday name in the device's locale.
        return new SimpleDateFormat("EEE", Locale.getDefault()).format(new Date(date));
    }

    /**
     * The weather shown while no city is picked: the weather that the weather SDK stored for the
     * device's location, or null when none is stored.
     */
    public static WeatherInfo loadDefaultWeather(Context context) {
        SQLiteDatabase database = WeatherDbHelper.getInstance(context).getReadableDatabase();
        List<Location> locations = WeatherDbReader.getLocations(context, database);
        List<CurrentCondition> conditions = WeatherDbReader.getCurrentConditions(context, database);
        Forecast forecast = WeatherDbReader.getForecast(context, database);
        // Any missing piece yields null rather than a card with partial weather.
        if (locations.isEmpty() || conditions.isEmpty() || forecast == null) {
            return null;
        }
        // Uses the first stored location and the first current condition.
        return CityWeatherCallback.toWeatherInfo(locations.get(0).getLocalizedName(), conditions.get(0), forecast);
    }
}
