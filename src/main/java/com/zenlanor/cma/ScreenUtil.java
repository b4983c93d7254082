/*
 * Static helpers that read and switch system settings and services for the control center's
 * toggles. Airplane mode, brightness and auto-rotate are read and written as Settings values
 * through a content resolver. Mobile data, Wi-Fi and Bluetooth go through their system managers or
 * adapter. The navigation bar's presence and height come from framework resources looked up by
 * name. The class keeps no state beyond its log tag, so its calls can come in any order.
 */
package com.zenlanor.cma;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.WindowManager;

import com.zenlanor.elegant.util.ActivityOpener;

/**
 * Reads and switches the system states that the control center shows: airplane mode, mobile data,
 * Wi-Fi, Bluetooth, brightness and auto-rotate; and the navigation bar's presence and height.
 */
public final class ScreenUtil {

    private static final String TAG = "ScreenUtil";

    public static boolean isAirplaneModeOn(Context context) {
        // Any non-zero value counts as on, and a missing setting reads as 0, which is off.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

    /**
     * Only systems before API 17 let an app write this setting.
     */
    @SuppressWarnings("deprecation")
    public static void setAirplaneMode(Context context, boolean on) {
        Settings.System.putInt(context.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, on ? 1 : 0);
        // The broadcast follows the write so that listeners learn of the change, and its "state"
        // extra carries the same boolean.
        Intent intent = new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED);
        intent.putExtra("state", on);
        context.sendBroadcast(intent);
    }

    public static boolean isMobileDataEnabled(Context context) {
        return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).isDataEnabled();
    }

    /**
     * Only a system app may switch mobile data; for others the call is refused and the data usage
     * screen, which the menu opens next, is where the user switches it.
     */
    public static void setMobileDataEnabled(Context context, boolean enabled) {
        try {
            ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setDataEnabled(enabled);
        } catch (SecurityException e) {
            // The refusal is logged and swallowed, so the caller gets no sign of it;
            // isMobileDataEnabled shows the actual outcome.
            Log.w(TAG, "mobile data not switched", e);
        }
    }

    public static boolean isWifiEnabled(Context context) {
        return wifiManager(context).isWifiEnabled();
    }

    /**
     * With showSettings, the Wi-Fi settings screen is opened as well.
     */
    @SuppressWarnings("deprecation")
    public static void setWifiEnabled(Context context, boolean enabled, boolean showSettings) {
        wifiManager(context).setWifiEnabled(enabled);
        if (showSettings) {
            startActivitySafely(context, new Intent(Settings.ACTION_WIFI_SETTINGS));
        }
    }

    private static WifiManager wifiManager(Context context) {
        // The manager is taken from the application context rather than the one passed in, so it
        // is not tied to an activity.
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public static boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // getDefaultAdapter returns null on a device without Bluetooth, and that case reads as
        // off.
        return adapter != null && adapter.isEnabled();
    }

    @SuppressWarnings({"deprecation", "MissingPermission"})
    public static void setBluetoothEnabled(boolean enabled) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Without an adapter there is nothing to switch, so the call returns without doing
        // anything.
        if (adapter == null) {
            return;
        }
        if (enabled) {
            adapter.enable();
        } else {
            adapter.disable();
        }
    }

    public static int getBrightnessMode(Context context) {
        // Falls back to manual mode when the setting has no value.
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
    }

    public static void startAutoBrightness(Context context) {
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
    }

    public static void stopAutoBrightness(Context context) {
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
    }

    /**
     * Sets this window's brightness, 0..255.
     */
    public static void setActivityBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Scales 0..255 into the window's 0..1 range; for example, 128 gives about 0.502. Only
        // this window changes, unlike with saveBrightness.
        lp.screenBrightness = brightness / 255f;
        activity.getWindow().setAttributes(lp);
    }

    public static void saveBrightness(ContentResolver resolver, int brightness) {
        // Writes the system-wide level, then notifies observers of that setting's URI so that
        // anything watching brightness refreshes.
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, brightness);
        resolver.notifyChange(Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS), null);
    }

    public static boolean isAutoRotateEnabled(Context context) {
        // Only the value 1 counts as enabled, and a missing setting reads as 0.
        return Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
    }

    public static void setAutoRotateEnabled(Context context, boolean enabled) {
        Settings.System.putInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, enabled ? 1 : 0);
    }

    public static boolean hasNavigationBar(Context context) {
        Resources res = context.getResources();
        // getIdentifier returns 0 when the framework lacks the resource, and the device is then
        // treated as having no navigation bar.
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && res.getBoolean(id);
    }

    public static int getNavigationBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        // A missing dimension gives 0 pixels; a found one is converted to whole pixels for this
        // screen's density.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /**
     * Starts the activity, logging instead of failing when no app handles the intent.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        ActivityOpener.open(context, intent);
    }
}
