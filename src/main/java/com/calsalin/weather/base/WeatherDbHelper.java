package com.calsalin.weather.base;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.calsalin.weather.api.WeatherApiClient;
import com.calsalin.weather.bean.currentconditions.CurrentCondition;
import com.calsalin.weather.bean.forecasts.Forecast;
import com.calsalin.weather.bean.locations.Location;

/**
 * The SDK's database: the last loaded location, current conditions and forecast, each kept as
 * the API's JSON in its own table, so the weather can be shown without a network.
 */
public class WeatherDbHelper extends SQLiteOpenHelper {

    /**
     * These must match the tables created in onCreate; WeatherDbReader reads the same names.
     */
    static final String TABLE_LOCATION = "location";
    static final String TABLE_CURRENT_CONDITION = "current_condition";
    static final String TABLE_FORECAST = "forecast";

    private static WeatherDbHelper instance;
    private final Context context;

    private WeatherDbHelper(Context context) {
        super(context, "dap_weather.db", null, 1);
        this.context = context;
    }

    /** One helper for the application; a new application (a new process) gets a new one. */
    public static synchronized WeatherDbHelper getInstance(Context context) {
        // Keyed on the application context, so holding the helper does not keep an activity alive.
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new WeatherDbHelper(application);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Each table keeps whole JSON rows; AUTOINCREMENT keeps ids rising, which the reader's
        // newest-first order relies on.
        db.execSQL("CREATE TABLE location (_id INTEGER PRIMARY KEY AUTOINCREMENT, json TEXT)");
        db.execSQL("CREATE TABLE current_condition (_id INTEGER PRIMARY KEY AUTOINCREMENT, json TEXT)");
        db.execSQL("CREATE TABLE forecast (_id INTEGER PRIMARY KEY AUTOINCREMENT, json TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Replaces the stored weather with a freshly loaded one. */
    public void saveWeather(Location location, CurrentCondition currentCondition, Forecast forecast) {
        SQLiteDatabase db = getWritableDatabase();
        // One transaction: either all three tables take the new weather or none does, so location,
        // conditions and forecast never mismatch.
        db.beginTransaction();
        try {
            replace(db, TABLE_LOCATION, location);
            replace(db, TABLE_CURRENT_CONDITION, currentCondition);
            replace(db, TABLE_FORECAST, forecast);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private static void replace(SQLiteDatabase db, String table, Object value) {
        // Deleting every row first leaves each table with at most one row.
        db.delete(table, null, null);
        ContentValues values = new ContentValues();
        values.put("json", WeatherApiClient.GSON.toJson(value));
        db.insert(table, null, values);
    }
}
