/*
 * Reads back the JSON rows that WeatherDbHelper writes, parsing each with the same Gson instance
 * so the field names match. All three getters share one query helper; the forecast getter keeps
 * only the newest row.
 */
package com.calsalin.weather.base;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.calsalin.weather.api.WeatherApiClient;
import com.calsalin.weather.bean.currentconditions.CurrentCondition;
import com.calsalin.weather.bean.forecasts.Forecast;
import com.calsalin.weather.bean.locations.Location;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the weather that WeatherDbHelper stored, newest first; null without a database.
 */
public class WeatherDbReader {

    public static List<Location> getLocations(Context context, SQLiteDatabase database) {
        return read(database, WeatherDbHelper.TABLE_LOCATION, Location.class);
    }

    public static List<CurrentCondition> getCurrentConditions(Context context, SQLiteDatabase database) {
        return read(database, WeatherDbHelper.TABLE_CURRENT_CONDITION, CurrentCondition.class);
    }

    public static Forecast getForecast(Context context, SQLiteDatabase database) {
        List<Forecast> forecasts = read(database, WeatherDbHelper.TABLE_FORECAST, Forecast.class);
        return forecasts == null || forecasts.isEmpty() ? null : forecasts.get(0);
    }

    private static <T> List<T> read(SQLiteDatabase database, String table, Class<T> type) {
        // No database yields null, while an empty table yields an empty list.
        if (database == null) {
            return null;
        }
        List<T> list = new ArrayList<T>();
        // Newest row first by _id. WeatherDbHelper empties each table before inserting, so there
        // is normally at most one row.
        Cursor cursor = database.query(table, new String[]{"json"}, null, null, null, null, "_id DESC");
        try {
            while (cursor.moveToNext()) {
                list.add(WeatherApiClient.GSON.fromJson(cursor.getString(0), type));
            }
        } finally {
            // Closed even when a row fails to parse and the exception escapes.
            cursor.close();
        }
        return list;
    }
}
