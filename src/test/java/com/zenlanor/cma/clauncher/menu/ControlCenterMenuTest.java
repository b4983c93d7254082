/*
 * Exercises the control center panel that the menu key opens. It covers opening and closing, the
 * rate-us offer driven by a close count, and the wifi, bluetooth, airplane, rotation, brightness,
 * volume and flashlight controls. It also covers the shortcut taps and the upgrade and settings
 * entries. setUp clears the static SwitchState.flashlightOn, starts a launcher and opens the
 * panel, so every test begins with it visible. Controls are checked twice over: the system setting
 * or shadowed service they write, and the color or drawable the view shows afterwards.
 */
package com.zenlanor.cma.clauncher.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.zenlanor.cma.AppSettings;
import com.zenlanor.cma.RateUsActivity;
import com.zenlanor.cma.clauncher.DesktopSettings;
import com.zenlanor.cma.clauncher.Launcher;
import com.zenlanor.cma.clauncher.R;
import com.zenlanor.cma.clauncher.menu.switches.SwitchState;
import com.zenlanor.cma.clauncher.settings.AdvancedActivity;
import com.zenlanor.cma.clauncher.settings.ControlCenterActivity;
import com.zenlanor.cma.clauncher.settings.NotificationActivity;
import com.zenlanor.cma.flashlight.FlashLightConstants;
import com.zenlanor.cma.flashlight.FlashLightService;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ControlCenterMenuTest {

    /**
     * The off color of a circle; each on color is compared inline in its test.
     */
    private static final int OFF = Color.parseColor("#33ffffff");

    private Launcher launcher;
    private ContentResolver resolver;

    @Before
    public void setUp() {
        // Reset before the launcher is built so the flashlight tile starts in the off state.
        SwitchState.flashlightOn = false;
        launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        resolver = launcher.getContentResolver();
        pressMenu();
    }

    private View view(int id) {
        return launcher.findViewById(id);
    }

    private void pressMenu() {
        // The menu key toggles the panel: the press in setUp opens it, and the next press closes
        // it.
        launcher.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        settle();
    }

    /** Lets the show and hide animations and the delayed tasks run. */
    private static void settle() {
        // Two seconds of looper time let show and hide animations and delayed tasks finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static void drag(View bar, float y) {
        // Only a down event at x=5 and the given y; the bars are expected to act on the down
        // alone, with no move or lift.
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
    }

    private static int imageRes(View icon) {
        return shadowOf(((ImageView) icon).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void menuKeyOpensThePanelAndATapAboveItOrOnItClosesIt() {
        View panel = view(R.id.control_center);
        assertEquals(View.VISIBLE, panel.getVisibility());
        long now = SystemClock.uptimeMillis();
        // A down at y=1, above the panel, closes it at once, before any settle.
        launcher.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 1, 0));
        assertEquals(View.GONE, panel.getVisibility());
        // Lets the hide animation finish before the panel is reopened.
        settle();

        pressMenu();
        // A tap on the panel itself also closes it.
        panel.performClick();
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void theFifthCloseOffersRateUsWhichOpensTheStorePage() {
        // Trace from a count of 3: the first press closes the panel (count 4, no offer), the
        // second reopens it, and the third closes it (count 5), which starts RateUsActivity.
        AppSettings.getInstance().setMenuCloseCount(3);
        pressMenu();
        assertNull(shadowOf(launcher).getNextStartedActivity());
        pressMenu();
        pressMenu();
        Intent rate = shadowOf(launcher).getNextStartedActivity();
        assertEquals(RateUsActivity.class.getName(), rate.getComponent().getClassName());
        assertEquals(5, AppSettings.getInstance().getMenuCloseCount());

        RateUsActivity activity = Robolectric.buildActivity(RateUsActivity.class, rate).setup().get();
        // Rating opens the app's store page, disables further offers and finishes the activity.
        activity.findViewById(R.id.rate_us_rate).performClick();
        assertEquals("market://details?id=com.zenlanor.cma.clauncher",
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(AppSettings.getInstance().isRateUsEnabled());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wifiBluetoothAndAirplaneCirclesFollowTheSystem() {
        WifiManager wifi = (WifiManager) launcher.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // The starting states come from the shadows, so each check expects the flip of whatever
        // they were.
        boolean wifiWasOn = wifi.isWifiEnabled();
        MenuCircle wifiCircle = (MenuCircle) view(R.id.custom_wifi_circle);
        wifiCircle.performClick();
        assertEquals(!wifiWasOn, wifi.isWifiEnabled());
        assertEquals(wifiWasOn ? OFF : Color.parseColor("#007aff"), wifiCircle.color);

        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        boolean btWasOn = bluetooth.isEnabled();
        MenuCircle btCircle = (MenuCircle) view(R.id.custom_bluetooth_circle);
        btCircle.performClick();
        assertEquals(!btWasOn, bluetooth.isEnabled());
        assertEquals(btWasOn ? OFF : Color.parseColor("#007aff"), btCircle.color);

        // The airplane circle is not toggled by a tap. Writing the global setting and sending the
        // change broadcast turns it to #ff9500.
        Settings.Global.putInt(resolver, Settings.Global.AIRPLANE_MODE_ON, 1);
        launcher.sendBroadcast(new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED));
        settle();
        assertEquals(Color.parseColor("#ff9500"), ((MenuCircle) view(R.id.custom_air_mode_circle)).color);
    }

    @Test
    public void autoRotateTileWritesTheSettingAndFollowsIt() {
        // A tap writes rotation 1 and the icon shows the on image.
        view(R.id.setting_autorotate_layout).performClick();
        assertEquals(1, Settings.System.getInt(resolver, Settings.System.ACCELEROMETER_ROTATION, 0));
        assertEquals(R.drawable.menu_autorotate_on, imageRes(view(R.id.setting_autorotate_icon)));

        // A 0 written from outside shows after settle, so the icon follows the setting, not only
        // its own taps.
        Settings.System.putInt(resolver, Settings.System.ACCELEROMETER_ROTATION, 0);
        settle();
        assertEquals(R.drawable.menu_autorotate_off, imageRes(view(R.id.setting_autorotate_icon)));
    }

    @Test
    public void airplaneCameraAndSystemSettingsTapsOpenTheirScreens() {
        // Each tap is checked by the action of the activity it starts.
        view(R.id.custom_air_mode_circle).performClick();
        assertEquals(Settings.ACTION_AIRPLANE_MODE_SETTINGS, shadowOf(launcher).getNextStartedActivity().getAction());
        view(R.id.camera_panel).performClick();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(launcher).getNextStartedActivity().getAction());
        view(R.id.setting_escalator_layout).performClick();
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(launcher).getNextStartedActivity().getAction());
    }

    @Test
    public void mobileTapWithoutSimShowsTheToast() {
        // With the SIM absent, the mobile circle shows a toast instead of acting.
        shadowOf((TelephonyManager) launcher.getSystemService(Context.TELEPHONY_SERVICE))
                .setSimState(TelephonyManager.SIM_STATE_ABSENT);
        view(R.id.custom_mobile_circle).performClick();
        assertEquals("No SIM card", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void brightnessBarWritesTheSettingAndLeavesAutoModeWhichTheToggleSwitches() {
        ImageView icon = (ImageView) view(R.id.brightness_toggle_icon);
        // One tap of the toggle leaves the mode automatic, with brightness reading 127, and the
        // icon shows the auto image.
        view(R.id.brightness_toggle_layout).performClick();
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC,
                Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, -1));
        assertEquals(127, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS, -1));
        assertEquals(R.drawable.menu_brightness_auto, imageRes(icon));

        View bar = view(R.id.brightness_bar);
        // Top of the bar is full scale: a down at a quarter of the height gives 0.75 × 255 =
        // 191.25, stored as 191. The touch also switches the mode to manual.
        drag(bar, bar.getHeight() / 4f);
        assertEquals(191, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS, -1));
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL,
                Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, -1));
        assertEquals(R.drawable.menu_brightness_manual, imageRes(icon));
    }

    @Test
    public void volumeBarSetsTheMusicStream() {
        AudioManager audio = (AudioManager) launcher.getSystemService(Context.AUDIO_SERVICE);
        View bar = view(R.id.volume_bar);
        // Same top-is-max mapping: y=0 gives the stream's maximum, and y=height gives 0.
        drag(bar, 0);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        drag(bar, bar.getHeight());
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void flashlightTileStartsTheServiceAndFollowsItsBroadcast() {
        // Camera 0 reports a flash unit, so the service has a torch to switch.
        CameraCharacteristics flash = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(flash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        CameraManager cameras = (CameraManager) launcher.getSystemService(Context.CAMERA_SERVICE);
        shadowOf(cameras).addCamera("0", flash);

        // Clears services started during launch, so the next one is the tile's.
        shadowOf(launcher).clearStartedServices();
        view(R.id.setting_flashlight_layout).performClick();
        Intent toggle = shadowOf(launcher).getNextStartedService();
        assertEquals(FlashLightService.class.getName(), toggle.getComponent().getClassName());
        assertEquals(FlashLightConstants.ACTION_TOGGLE, toggle.getAction());

        // Runs the service on the tile's intent; settle lets its broadcast reach the tile, which
        // updates the icon and background.
        Robolectric.buildService(FlashLightService.class, toggle).create().startCommand(0, 1);
        settle();
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        assertTrue(SwitchState.flashlightOn);
        assertEquals(R.drawable.menu_flashlight_on, imageRes(view(R.id.setting_flashlight_icon)));
        assertEquals(R.drawable.menu_tile_on,
                shadowOf(view(R.id.setting_flashlight_layout).getBackground()).getCreatedFromResId());
    }

    @Test
    public void upgradeDialogOpensTheUpgradePageAndTheEntryHides() {
        // The tap hides the entry and disables it in AppSettings before showing the dialog.
        view(R.id.menu_upgrade).performClick();
        assertEquals(View.GONE, view(R.id.menu_upgrade).getVisibility());
        assertFalse(AppSettings.getInstance().isUpgradeEntryEnabled());

        MenuDialog dialog = (MenuDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.menu_dialog_confirm).performClick();
        Intent page = shadowOf(launcher).getNextStartedActivity();
        // The referrer is URL-encoded: %3D is = and %26 is &, giving channel_id and utm_source
        // iOS_Free, with medium and campaign control_center_top.
        assertEquals("market://details?id=com.zenlanor.cma.clauncher.prime&referrer=channel_id%3DiOS_Free"
                + "%26utm_source%3DiOS_Free%26utm_medium%3Dcontrol_center_top%26utm_campaign%3Dcontrol_center_top",
                page.getDataString());
        // Confirming dismisses both the dialog and the panel.
        assertFalse(dialog.isShowing());
        assertEquals(View.GONE, view(R.id.control_center).getVisibility());
    }

    @Test
    public void settingsTileOpensDesktopSettingsWhichOpensEachSettingsScreen() {
        view(R.id.setting_more_layout).performClick();
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        assertEquals(DesktopSettings.class.getName(), intent.getComponent().getClassName());

        DesktopSettings settings = Robolectric.buildActivity(DesktopSettings.class, intent).setup().get();
        // rows and screens pair by index: each row must start the screen at the same position.
        int[] rows = {R.id.desktop_settings_advanced, R.id.desktop_settings_control_center,
                R.id.desktop_settings_notification};
        Class<?>[] screens = {AdvancedActivity.class, ControlCenterActivity.class, NotificationActivity.class};
        for (int i = 0; i < rows.length; i++) {
            settings.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(),
                    shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
