/*
 * Persists the weather module's settings as typed key/value pairs in the private SharedPreferences
 * file "_weather_prefs". Most public get/set pairs go through the private saveX/loadX helpers at
 * the bottom. String setters drop null or empty input, so they can replace a stored value but
 * never clear it. Coordinate getters read the GPS values written by setLatitude/setLongitude. When
 * none are stored, they fall back to the "k_location" entry of a separate "_toolbox_prefs" file
 * and, as a side effect, record the source used in "location_type". Getters supply per-key
 * defaults, so unset switches such as the push and ongoing flags read as true.
 */
package com.calsalin.weather.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

import timing.TimeProvider;
import com.calsalin.weather.floatdisplay.FloatWindowManager;
import com.calsalin.weather.floatdisplay.ScreenSize;

/**
 * Holds only static members; the private constructor below prevents instantiation.
 */
public class SharedPrefsUtils {

    private static final String LOG_TAG = SharedPrefsUtils.class.getSimpleName();

    private SharedPrefsUtils() {
    }

    /**
     * An empty or null key is ignored, so a previously stored key survives; getLocationKey returns
     * "" until one is set.
     */
    public static void setLocationKey(Context context, String locationKey) {
        if (!TextUtils.isEmpty(locationKey)){
            saveString(context, "location_key", locationKey);
        }
    }

    public static String getLocationKey(Context context) {
        return loadString(context, "location_key", "");
    }

    /**
     * Only non-empty input is written, under "location_latitude", which getLatitude treats as the
     * GPS source.
     */
    public static void setLatitude(Context context, String latitudeStr) {

        if (!TextUtils.isEmpty(latitudeStr)) {

            try {
                // "%.3f" in Locale.US rounds to three decimals with a dot, e.g. "39.90423" becomes
                // "39.904". If parsing fails, the raw string is stored unchanged.
                latitudeStr = String.format(Locale.US, "%.3f", Double.parseDouble(latitudeStr));
            } catch (Exception e) {
                e.printStackTrace();
            }

            saveString(context, "location_latitude", latitudeStr);
        }
    }

    /**
     * Returns the stored GPS latitude, else the second field of the toolbox location, else "".
     * Each call that finds a value also rewrites location_type: "gps" for a stored value and
     * "online" for the fallback. When neither source yields a value, the type is left as it was.
     */
    public static String getLatitude(Context context) {

        String latitude = loadString(context, "location_latitude", "");

        if (TextUtils.isEmpty(latitude)) {

            String latitudeName = null;

            // no GPS value stored, fall back to the toolbox location "longitude,latitude"
            try {
                String location = getToolboxLocation(context);
                if (!TextUtils.isEmpty(location)){
                    // For "116.407,39.904" the split gives ["116.407", "39.904"], so index 1 is
                    // the latitude. A string without a comma yields one element; reading index 1
                    // then throws, the catch absorbs it, and latitudeName stays null.
                    String[] loc = location.split(",");
                    if (loc.length > 0) latitudeName = loc[1];
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (!TextUtils.isEmpty(latitudeName)) {
                latitude = latitudeName;
                DapLogger.log(LOG_TAG,"没有gps经纬度，使用策略纬度:" +latitudeName);
                setLocationType(context, "online");

            } else {
                DapLogger.log(LOG_TAG,"没有gps经纬度，策略纬度也是空");
            }
        }else {
            setLocationType(context, "gps");
        }

        return latitude;
    }

    public static void setLongitude(Context context, String longitudeStr) {
        if (!TextUtils.isEmpty(longitudeStr)) {

            try {
                longitudeStr = String.format(Locale.US, "%.3f", Double.parseDouble(longitudeStr));
            } catch (Exception e) {
                e.printStackTrace();
            }

            saveString(context, "location_longitude", longitudeStr);
        }
    }

    /**
     * Mirrors getLatitude, taking the first toolbox field and also logging which source supplied
     * the value. logSrc stays empty when neither source has one.
     */
    public static String getLongitude(Context context) {

        String longitude = loadString(context, "location_longitude", "");
        String logSrc = "";

        if (TextUtils.isEmpty(longitude)) {

            String longitudeName = null;

            // no GPS value stored, fall back to the toolbox location "longitude,latitude"
            try {
                String location = getToolboxLocation(context);
                if (!TextUtils.isEmpty(location)){
                    String[] loc = location.split(",");
                    // Index 0 of the split is the longitude, e.g. "116.407" from "116.407,39.904".
                    if (loc.length > 0) longitudeName = loc[0];
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (!TextUtils.isEmpty(longitudeName)) {
                longitude = longitudeName;
                setLocationType(context, "online");
                DapLogger.log(LOG_TAG,"没有gps经纬度，使用策略经度:" +longitudeName);
                logSrc = "策略经度:"+longitudeName;

            } else {
                DapLogger.log(LOG_TAG,"没有gps经纬度，策略也没有经度");
            }
        }else {
            logSrc = "GPS经度:"+longitude;
            setLocationType(context, "gps");
        }
        DapLogger.log(LOG_TAG,"经纬度来源:"+logSrc);
        return longitude;
    }

    /**
     * Stored exactly as given, without the three-decimal rounding applied to coordinates.
     */
    public static void setLocationAccuracy(Context context, String accuracy) {
        if (!TextUtils.isEmpty(accuracy)) {
            saveString(context, "location_accuracy", accuracy);
        }
    }

    /**
     * The three push-day strings are independent keys; each setter ignores empty input and each
     * getter returns "" until set.
     */
    public static void setPushToday(Context context, String today) {
        if (!TextUtils.isEmpty(today)) {
            saveString(context, "push_today", today);
        }
    }

    public static String getPushToday(Context context) {
        return loadString(context, "push_today", "");
    }

    public static void setPushDay(Context context, String tomorrow) {
        if (!TextUtils.isEmpty(tomorrow)) {
            saveString(context, "push_day", tomorrow);
        }
    }

    public static String getPushDay(Context context) {
        return loadString(context, "push_day", "");
    }

    public static void setPushNextDay(Context context, String afterTomorrow) {
        if (!TextUtils.isEmpty(afterTomorrow)) {
            saveString(context, "push_nextday", afterTomorrow);
        }
    }

    public static String getPushNextDay(Context context) {
        return loadString(context, "push_nextday", "");
    }

    /**
     * Only getLatitude and getLongitude call this, so getLocationType reflects the source of the
     * last coordinate read, not the last coordinate write.
     */
    private static void setLocationType(Context context, String locationType) {
        if (!TextUtils.isEmpty(locationType)) {
            saveString(context, "location_type", locationType);
        }
    }

    public static String getLocationType(Context context) {
        return loadString(context, "location_type", "");
    }

    public static void setPushLift(Context context, String pushLift) {
        if (!TextUtils.isEmpty(pushLift)) {
            saveString(context, "push_lift", pushLift);
        }
    }

    public static String getPushLift(Context context) {
        return loadString(context, "push_lift", "");
    }

    public static boolean isDayNew(Context context) {
        return loadBoolean(context, "day_is_new", false);
    }

    public static void setDayNew(Context context, boolean dayIsNew) {
        saveBoolean(context, "day_is_new", dayIsNew);
    }

    /**
     * Both push switches default to true, so pushes stay on until explicitly turned off.
     */
    public static boolean isPushElevatingTemperature(Context context) {
        return loadBoolean(context, "push_isPushElevatingTemperature", true);
    }

    public static void setPushElevatingTemperature(Context context, boolean isElevatingTemperature) {
        saveBoolean(context, "push_isPushElevatingTemperature", isElevatingTemperature);
    }

    public static boolean isPushTodayTomorrowWeather(Context context) {
        return loadBoolean(context, "push_isPushTodayTomorrowWeather", true);
    }

    public static void setPushTodayTomorrowWeather(Context context, boolean todayTomorrowWeather) {
        saveBoolean(context, "push_isPushTodayTomorrowWeather", todayTomorrowWeather);
    }

    /**
     * Ongoing defaults to true, while auto-cancel and closed default to false.
     */
    public static boolean isNotificationOngoing(Context context) {
        return loadBoolean(context, "notification_ongoing", true);
    }

    public static void setNotificationOngoing(Context context, boolean ongoing) {
        saveBoolean(context, "notification_ongoing", ongoing);
    }

    public static boolean isNotificationAutoCancel(Context context) {
        return loadBoolean(context, "notification_auto_cancel", false);
    }

    public static void setNotificationAutoCancel(Context context, boolean autoCancel) {
        saveBoolean(context, "notification_auto_cancel", autoCancel);
    }

    public static boolean isNotificationClosed(Context context) {
        return loadBoolean(context, "notification_is_closed", false);
    }

    public static void setNotificationClosed(Context context, boolean isClosed) {
        saveBoolean(context, "notification_is_closed", isClosed);
    }

    /**
     * The write happens only when FloatWindowManager reports installed; otherwise "fwss" keeps its
     * previous value, or false if never set. A null isShow is unboxed for saveBoolean only on that
     * path and then throws.
     */
    public static void setFloatSearchShow(Context context, Boolean isShow) {
        if(FloatWindowManager.getInstance(context).isInstalled()) {
            saveBoolean(context, "fwss", isShow);
        }
    }

    public static boolean isFloatSearchShow(Context context) {
        return loadBoolean(context, "fwss", false);
    }

    public static void setChangeShow(Context context, Boolean isShow) {
        saveBoolean(context, "change_show", isShow);
    }

    public static boolean isChangeShow(Context context) {
        return loadBoolean(context, "change_show", true);
    }

    /**
     * Written unconditionally, unlike setFloatSearchShow, so "ufcs" can change even when the float
     * window is not installed.
     */
    public static void setUfcs(Context context, Boolean isShow) {
        saveBoolean(context, "ufcs", isShow);
    }

    public static boolean isUfcs(Context context) {
        return loadBoolean(context, "ufcs", false);
    }

    // the stored value is in hours
    public static boolean isFsptActive(Context context) {
        try {
            // The int is widened to long before multiplying, so large hour counts do not overflow;
            // the default 12 gives 43,200,000.
            long hour = loadInt(context , "fspt", 12) * 3600000L;
            long timeMillis = TimeProvider.getInstance().getTime();
            // True only while that product exceeds the time reported by TimeProvider; any
            // exception falls through to false.
            return hour > timeMillis;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isFloatSearchSettingShow(Context context) {
        return loadBoolean(context, "fss", false);
    }

    public static void setFloatWindowX(Context context, int x) {
        saveInt(context, "fwshv_x", x);
    }

    public static int getFloatWindowX(Context context) {
        // The default X is the full screen width, e.g. 1080 on a 1080-pixel-wide screen.
        return loadInt(context, "fwshv_x", ScreenSize.getScreenWidth(context));
    }

    public static void setFloatWindowY(Context context, int y) {
        saveInt(context, "fwshv_y", y);
    }

    public static int getFloatWindowY(Context context) {
        // The default Y is a sixth of the height using integer division, e.g. 1920 / 6 = 320.
        return loadInt(context, "fwshv_y", ScreenSize.getScreenHeight(context) / 6);
    }

    /**
     * Writes the same "_weather_prefs" file as the helpers, but inline and always with apply().
     */
    public static void setPidResult(Context context, int result) {
        SharedPreferences sp = context.getSharedPreferences("_weather_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("pid_result", result);
        editor.apply();
    }

    public static int getPidResult(Context context) {
        SharedPreferences sp = context.getSharedPreferences("_weather_prefs", Context.MODE_PRIVATE);
        return sp.getInt("pid_result", 0);
    }

    // values below ten minutes are raised to ten minutes
    public static void setLocationUpdateTime(Context context, int time) {
        // E.g. 300000 is stored as 600000 and 900000 is stored unchanged; the getter's default
        // matches the 600000 floor.
        saveInt(context, "location_update_time", time < 600000 ? 600000 : time);
    }

    public static int getLocationUpdateTime(Context context) {
        return loadInt(context, "location_update_time", 10 * 60 * 1000);
    }

    public static boolean isSuspensionOn(Context context) {
        return loadBoolean(context, "key_prefs_suspension", true);
    }

    public static void setSuspensionOn(Context context, boolean isOn) {
        saveBoolean(context, "key_prefs_suspension", isOn);
    }

    public static void setPushCancelTime(Context context, int time) {
        saveInt(context, "push_cancel_time", time);
    }

    public static int getPushCancelTime(Context context) {
        return loadInt(context, "push_cancel_time", 0);
    }

    /**
     * Setter and getter share the exact key "notifiaction_style"; changing the spelling in only
     * one of them orphans stored values.
     */
    public static void setNotificationStyle(Context context, int style) {
        saveInt(context, "notifiaction_style", style);
    }

    public static int getNotificationStyle(Context context) {
        return loadInt(context, "notifiaction_style", 0);
    }

    /**
     * Ints are written with apply() on every SDK, whereas strings and booleans go through
     * commitEditor.
     */
    private static void saveInt(Context context, String key, int value) {
        SharedPreferences sp = context.getSharedPreferences("_weather_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    private static int loadInt(Context context, String key, int defValue) {
        SharedPreferences sp = context.getSharedPreferences("_weather_prefs", Context.MODE_PRIVATE);
        return sp.getInt(key, defValue);
    }

    private static void saveString(Context context, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences("_weather_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        commitEditor(editor);
    }

    private static String loadString(Context context, String key, String defValue) {
        SharedPreferences sp = context.getSharedPreferences("_weather_prefs", Context.MODE_PRIVATE);
        return sp.getString(key, defValue);
    }

    private static void saveBoolean(Context context, String key, boolean value) {
        SharedPreferences sp = context.getSharedPreferences("_weather_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        commitEditor(editor);
    }

    private static boolean loadBoolean(Context context, String key, boolean defValue) {
        SharedPreferences sp = context.getSharedPreferences("_weather_prefs", Context.MODE_PRIVATE);
        return sp.getBoolean(key, defValue);
    }

    /**
     * apply() exists only from API level 9, so on FROYO and older the synchronous commit() is
     * used; newer versions write to disk asynchronously.
     */
    private static void commitEditor(SharedPreferences.Editor editor) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    /**
     * Reads the separate "_toolbox_prefs" file, which this class never writes. It returns "" when
     * k_location is absent; the getters above split it as "longitude,latitude".
     */
    private static String getToolboxLocation(Context context) {
        SharedPreferences sp = context.getSharedPreferences("_toolbox_prefs", Context.MODE_PRIVATE);
        return sp.getString("k_location", "");
    }


    /**
     * Defaults to true when the toolbox has never stored k_isSus.
     */
    public static boolean isToolboxSuspensionOn(Context context) {
        SharedPreferences sp = context.getSharedPreferences("_toolbox_prefs", Context.MODE_PRIVATE);
        return sp.getBoolean("k_isSus", true);
    }
}
