package com.calsalin.weather.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.calsalin.weather.bean.forecasts.ForecastsDailyForecasts;

import java.util.Arrays;
import java.util.List;

/**
 * Screen, network and unit helpers of the weather page.
 */
public class DisplayUtils {

    /**
     * Sixteen points clockwise from north, 22.5° apart; getWindRotation turns their order into
     * degrees.
     */
    private static final List<String> COMPASS = Arrays.asList("N", "NNE", "NE", "ENE", "E", "ESE",
            "SE", "SSE", "S", "SSW", "SW", "WSW", "W", "WNW", "NW", "NNW");

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Needs the ACCESS_NETWORK_STATE permission; false when no network is active.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Halves round up: 20.5 gives 21, -0.5 gives 0.
     */
    public static int roundTemperature(double celsius) {
        return (int) Math.round(celsius);
    }

    /**
     * celsius * 9 is an integer, then divided as a float: 20 gives 68, -1 gives 30 (30.2 rounded).
     */
    public static int toFahrenheit(int celsius) {
        return Math.round(celsius * 9 / 5f + 32);
    }

    /** A temperature rounded, in °C or °F as the page's toggle says, with the degree sign. */
    public static String degrees(Context context, double celsius) {
        // Rounded before converting, so °F comes from a whole °C: 20.4 shows as 20° or 68°.
        int rounded = roundTemperature(celsius);
        return (SharedPrefsUtils.isChangeShow(context) ? rounded : toFahrenheit(rounded)) + "°";
    }

    /** A forecast day's high/low, as degrees() writes them. */
    public static String range(Context context, ForecastsDailyForecasts day) {
        return degrees(context, day.getTemperature().getMaximum().getValue()) + "/"
                + degrees(context, day.getTemperature().getMinimum().getValue());
    }

    /** Degrees clockwise from north of a compass point such as "WSW"; 0 for an unknown one. */
    public static float getWindRotation(String direction) {
        // Matching is exact and case-sensitive; "WSW" is index 11, which gives 247.5, and null
        // gives 0.
        int index = COMPASS.indexOf(direction);
        return index < 0 ? 0 : index * 22.5f;
    }

    /** km/h to mph. */
    public static int convertSpeed(int kmh) {
        // Example: 10 km/h gives 6 mph.
        return Math.round(kmh * 0.621371f);
    }

    /**
     * The icon of a weather icon number (1-44): a square in the colour of its kind (sun, cloud,
     * rain, snow, night).
     */
    public static Bitmap getWeatherIcon(Context context, int icon) {
        int color;
        // Icon 30 takes the first colour although it sits in the last range; 0 and below fall here
        // too.
        if (icon <= 5 || icon == 30) {
            color = 0xfff9c23c;
        } else if (icon <= 11) {
            color = 0xffb0bec5;
        } else if (icon <= 18) {
            color = 0xff0d1b4a;
        } else if (icon <= 29) {
            color = 0xffe3f2fd;
        } else {
            color = 0xff37477a;
        }
        // 48 dp, which is 96 px at density 2.
        int size = dpToPx(context, 48);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** Opens a link; throws ActivityNotFoundException when no app takes it. */
    public static void openBrowser(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
