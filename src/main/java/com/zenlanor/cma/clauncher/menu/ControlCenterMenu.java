/*
 * Drives the launcher's control-center panel. The constructor registers broadcast receivers and a
 * settings observer that call back into the update methods. initViews binds the circles, tiles and
 * seek bars and paints the current state, while onClick and onLongClick toggle system settings or
 * launch activities. The helper classes in this package reach into package-private fields such as
 * context, rootView, audioManager and animating. The update methods dereference views assigned in
 * initViews, so initViews must run before any receiver callback lands, and unregisterReceivers
 * pairs with the constructor.
 */
package com.zenlanor.cma.clauncher.menu;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.zenlanor.cma.AppSettings;
import com.zenlanor.cma.ScreenUtil;
import com.zenlanor.cma.ToastHelper;
import com.zenlanor.cma.clauncher.BackgroundUtil;
import com.zenlanor.cma.clauncher.DesktopSettings;
import com.zenlanor.cma.clauncher.Launcher;
import com.zenlanor.cma.clauncher.R;
import com.zenlanor.cma.clauncher.WallpaperCallback;
import com.zenlanor.cma.clauncher.Workspace;
import com.zenlanor.cma.clauncher.util.LauncherUtils;
import com.zenlanor.cma.clauncher.menu.switches.SwitchState;
import com.zenlanor.cma.flashlight.FlashLightConstants;
import com.zenlanor.cma.flashlight.FlashLightService;
import com.zenlanor.elegant.analytics.Analytics;

public final class ControlCenterMenu implements View.OnClickListener, View.OnLongClickListener
{
    ViewGroup rootView;
    Context context;
    /**
     * This is the same object as context, only cast, so the constructor requires a Launcher
     * context and otherwise fails with a ClassCastException.
     */
    Launcher launcher;

    AudioManager audioManager;
    /**
     * It is assigned in initViews, not in the constructor, and the brightness listener and
     * brightness update methods read it.
     */
    ContentResolver contentResolver;
    VerticalSeekBar volumeSeekBar;

    private CustomAirModeCircle airModeCircle;
    private CustomMobileCircle mobileCircle;
    private CustomWifiCircle wifiCircle;
    private CustomBlueToothCircle bluetoothCircle;

    private VerticalSeekBar brightnessSeekBar;

    private ImageView brightnessIcon;

    private RelativeLayout autoRotateLayout;
    private ImageView autoRotateIcon;

    private RelativeLayout brightnessLayout;

    private RelativeLayout flashlightLayout;
    private ImageView flashlightIcon;

    private RelativeLayout cameraLayout;

    View wallpaperView;
    private LinearLayout musicLayout;
    private LinearLayout panelLayout;
    private LinearLayout upgradeLayout;

    private AirplaneModeReceiver airplaneReceiver;
    private WifiStateReceiver wifiReceiver;
    private MobileStateReceiver mobileReceiver;
    private BluetoothStateReceiver bluetoothReceiver;
    private BrightnessChangeReceiver brightnessReceiver;
    private ScreenStateReceiver screenReceiver;
    private RotationSettingObserver rotationObserver;
    private FlashlightStateReceiver flashlightReceiver;

    /**
     * The top of the music stream's range, read once in the constructor and used as the volume
     * bar's maximum.
     */
    private int maxVolume;
    /**
     * The handler is bound to the main looper, so the delayed rate-us launch runs on the UI
     * thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private Animation showAnimation;
    private Animation hideAnimation;
    private Animation timedHideAnimation;
    private Animation slideInAnimation;
    /**
     * It is added to BackgroundUtil in show and removed again in resetWallpaper.
     */
    private WallpaperCallback wallpaperCallback = new WallpaperChangeListener(this);
    private MenuAnimationListener animationListener = new MenuAnimationListener(this);
    /**
     * MenuAnimationListener sets this flag when an animation starts and clears it 100 ms after the
     * animation ends. While it is true, show and hide return without doing anything.
     */
    boolean animating;

    // Syncs the volume bar with the current music stream volume.
    static void updateVolumeProgress(ControlCenterMenu menu) {
        menu.volumeSeekBar.setProgress(menu.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    public ControlCenterMenu(Context context,ViewGroup rootView){

        this.context = context;
        this.launcher = (Launcher) context;
        this.rootView = rootView;

        // A tap on the root that no child consumes closes the menu through MenuRootClickListener.
        this.rootView.setOnClickListener(new MenuRootClickListener(this));

        // The wallpaperView is the target for the wallpaper drawable and for the slide-in
        // animation. panelLayout is what the show animation moves.
        wallpaperView = this.rootView.findViewById(R.id.menu_bg_image);
        panelLayout = this.rootView.findViewById(R.id.circle_layout);

        audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        // On a fresh instance every receiver field is still null, so each receiver is created here
        // and registered with the menu's context.
        if (airplaneReceiver == null) {
            airplaneReceiver = new AirplaneModeReceiver(this);
        }
        airplaneReceiver.register();

        if (wifiReceiver == null) {
            wifiReceiver = new WifiStateReceiver(this);
        }
        wifiReceiver.register();

        if (mobileReceiver == null) {
            mobileReceiver = new MobileStateReceiver(this);
        }

        mobileReceiver.register();

        if (bluetoothReceiver == null) {
            bluetoothReceiver = new BluetoothStateReceiver(this);
        }

        bluetoothReceiver.register();

        if (brightnessReceiver == null) {
            brightnessReceiver = new BrightnessChangeReceiver(this);
        }

        brightnessReceiver.register();

        if (screenReceiver == null) {
            screenReceiver = new ScreenStateReceiver(this);
        }
        screenReceiver.register();

        // A new observer gets a Handler on the calling thread's looper. Only an observer that
        // already exists is re-registered here for the accelerometer-rotation setting.
        if (rotationObserver == null) {
            rotationObserver = new RotationSettingObserver(this, new Handler());
        }else{
            rotationObserver.resolver.registerContentObserver(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), false, rotationObserver);
        }

        if (flashlightReceiver == null) {
            flashlightReceiver = new FlashlightStateReceiver(this);
        }
        flashlightReceiver.register();
    }

    /**
     * Each section looks up its views, attaches this object as the listener and paints the current
     * system state. That way the panel is correct before any broadcast arrives.
     */
    public final void initViews(){
        airModeCircle = this.rootView.findViewById(R.id.custom_air_mode_circle);
        airModeCircle.setOnClickListener(this);
        updateAirModeState();

        mobileCircle = rootView.findViewById(R.id.custom_mobile_circle);
        mobileCircle.setOnClickListener(this);
        mobileCircle.setOnLongClickListener(this);
        updateMobileState();

        wifiCircle = rootView.findViewById(R.id.custom_wifi_circle);
        wifiCircle.setOnClickListener(this);
        wifiCircle.setOnLongClickListener(this);
        updateWifiState();

        bluetoothCircle = rootView.findViewById(R.id.custom_bluetooth_circle);
        bluetoothCircle.setOnClickListener(this);
        bluetoothCircle.setOnLongClickListener(this);
        updateBluetoothState();

        contentResolver = this.launcher.getContentResolver();
        // The read falls back to 255 when the setting is absent, which matches the 0 to 255 range
        // given to the bar just below.
        int brightness = Settings.System.getInt(contentResolver, "screen_brightness", 255);
        brightnessSeekBar = rootView.findViewById(R.id.brightness_bar);
        brightnessSeekBar.setMax(255);
        if (brightness != brightnessSeekBar.getProgress())
            brightnessSeekBar.setProgress(brightness);
        // The listener is attached only after the initial setProgress, so syncing the bar here
        // does not write the brightness back.
        brightnessSeekBar.setOnSeekBarChangeListener(new BrightnessSeekListener(this));
        brightnessLayout = rootView.findViewById(R.id.brightness_toggle_layout);
        brightnessLayout.setOnClickListener(this);
        brightnessIcon = rootView.findViewById(R.id.brightness_toggle_icon);
        updateBrightnessToggle();

        int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        volumeSeekBar = rootView.findViewById(R.id.volume_bar);
        volumeSeekBar.setMax(maxVolume);
        if (volume != volumeSeekBar.getProgress())
            volumeSeekBar.setProgress(volume);
        // As with brightness, the listener comes after the initial sync, so opening the panel does
        // not call setStreamVolume.
        volumeSeekBar.setOnSeekBarChangeListener(new VolumeSeekListener(this));

        rootView.findViewById(R.id.setting_escalator_layout).setOnClickListener(this);
        rootView.findViewById(R.id.setting_more_layout).setOnClickListener(this);
        
        flashlightLayout = rootView.findViewById(R.id.setting_flashlight_layout);
        flashlightLayout.setOnClickListener(this);
        flashlightIcon = rootView.findViewById(R.id.setting_flashlight_icon);
        updateFlashlightState();
        
        autoRotateLayout = rootView.findViewById(R.id.setting_autorotate_layout);
        autoRotateLayout.setOnClickListener(this);
        autoRotateIcon = rootView.findViewById(R.id.setting_autorotate_icon);
        updateAutoRotateState();

        cameraLayout = rootView.findViewById(R.id.camera_panel);
        cameraLayout.setOnClickListener(this);

        musicLayout = rootView.findViewById(R.id.music_panel);
        musicLayout.setOnClickListener(this);
        upgradeLayout = rootView.findViewById(R.id.menu_upgrade);
        upgradeLayout.setOnClickListener(this);

        // The entry stays hidden once it has been disabled, because clicking the upgrade entry
        // stores that choice.
        if (!AppSettings.getInstance().isUpgradeEntryEnabled()) {
            upgradeLayout.setVisibility(View.GONE);
        }
    }

    public final void updateAirModeState(){
        // The circle is orange when airplane mode is on and translucent white otherwise.
        if (ScreenUtil.isAirplaneModeOn(context)){
            airModeCircle.setColor(Color.parseColor("#ff9500"));
        } else {
            airModeCircle.setColor(Color.parseColor("#33ffffff"));
        }
    }
    
    public final void updateMobileState(){
        TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        int simState = tm.getSimState();
        // No SIM, or an unknown SIM state, always shows the inactive color. With a SIM present and
        // airplane mode on, the circle keeps whatever color it already had.
        if (simState == TelephonyManager.SIM_STATE_ABSENT || simState == TelephonyManager.SIM_STATE_UNKNOWN) {
            mobileCircle.setColor(Color.parseColor("#33ffffff"));
        } else if (!ScreenUtil.isAirplaneModeOn(context)) {
            if (ScreenUtil.isMobileDataEnabled(context)){
                mobileCircle.setColor(Color.parseColor("#4cd964"));
            } else {
                mobileCircle.setColor(Color.parseColor("#33ffffff"));
            }
        }

    }

    /**
     * On SDK levels up to Honeycomb the wireless settings screen is started first. On every level
     * it then tries the data usage screen by its explicit component, and any failed start is only
     * printed.
     */
    private void openDataUsageSettings() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB) {
            try {
                context.startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.android.settings",
                    "com.android.settings.Settings$DataUsageSummaryActivity"));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void updateWifiState(){
        // The circle is blue when Wi-Fi is enabled and translucent white otherwise.
        if (ScreenUtil.isWifiEnabled(context)){
            wifiCircle.setColor(Color.parseColor("#007aff"));
        } else {
            wifiCircle.setColor(Color.parseColor("#33ffffff"));
        }
    }
    
    public final void updateBluetoothState(){
        // The circle is blue when the Bluetooth adapter is enabled and translucent white
        // otherwise.
        if (ScreenUtil.isBluetoothEnabled()){
            bluetoothCircle.setColor(Color.parseColor("#007aff"));
        } else {
            bluetoothCircle.setColor(Color.parseColor("#33ffffff"));
        }
    }

    public final void updateBrightnessProgress(){
        // This reads the stored system brightness, defaulting to 255, and moves the bar. The bar's
        // listener then sees a progress equal to the setting and writes nothing.
        int brightness = Settings.System.getInt(contentResolver, "screen_brightness", 255);
        brightnessSeekBar.setProgress(brightness);
    }

    /**
     * This writes the system-wide value and swallows any throwable from the write. Observers of
     * the brightness URI are notified even when the write failed.
     */
    public static void setScreenBrightness(ContentResolver resolver, int brightness) {
        Uri uri = Settings.System.getUriFor("screen_brightness");
        try {
            Settings.System.putInt(resolver, "screen_brightness", brightness);
        } catch (Throwable e) {
        }
        resolver.notifyChange(uri, null);
    }
    
    /**
     * Sets only this window's brightness, as a fraction of 255; for example, 51 gives 0.2. Values
     * of 0 and 1 leave the window attributes untouched.
     */
    public final void applyBrightness(int brightness) {
        WindowManager.LayoutParams lp = launcher.getWindow().getAttributes();
        if (brightness > 1) {
            lp.screenBrightness = ((brightness) / 255.0F);
            launcher.getWindow().setAttributes(lp);
        }

    }
    
    public final void updateBrightnessToggle(){

        // Manual mode shows the off tile. Any other mode shows the auto tile and resyncs the bar,
        // since the system may have moved the value.
        int brightnessMode = ScreenUtil.getBrightnessMode(context);
        if (brightnessMode == Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL) {
            brightnessLayout.setBackgroundResource(R.drawable.menu_tile_off);
            brightnessIcon.setImageResource(R.drawable.menu_brightness_manual);
        } else {
            brightnessLayout.setBackgroundResource(R.drawable.menu_tile_on);
            brightnessIcon.setImageResource(R.drawable.menu_brightness_auto);
            updateBrightnessProgress();
        }

    }

    public final void updateFlashlightState() {
    	// This reads the shared SwitchState flag rather than asking the flashlight service.
    	if (SwitchState.flashlightOn) {
    		flashlightLayout.setBackgroundResource(R.drawable.menu_tile_on);
            flashlightIcon.setImageResource(R.drawable.menu_flashlight_on);
		} else {
			flashlightLayout.setBackgroundResource(R.drawable.menu_tile_off);
	        flashlightIcon.setImageResource(R.drawable.menu_flashlight_off);
		}
	}

    public final void updateAutoRotateState(){
        if (ScreenUtil.isAutoRotateEnabled(context)) {
            autoRotateLayout.setBackgroundResource(R.drawable.menu_tile_on);
            autoRotateIcon.setImageResource(R.drawable.menu_autorotate_on);
        }else{
            autoRotateLayout.setBackgroundResource(R.drawable.menu_tile_off);
            autoRotateIcon.setImageResource(R.drawable.menu_autorotate_off);
        }

    }

    /**
     * This undoes the registrations made in the constructor. Android throws
     * IllegalArgumentException when a receiver that is not registered is unregistered, so this
     * should run once per construction.
     */
    public final void unregisterReceivers(){
        if (airplaneReceiver != null) {
            airplaneReceiver.menu.context.unregisterReceiver(airplaneReceiver);
        }

        if (wifiReceiver != null) {
            wifiReceiver.menu.context.unregisterReceiver(wifiReceiver);
        }

        if (mobileReceiver != null) {
            mobileReceiver.menu.context.unregisterReceiver(mobileReceiver);
        }

        if (bluetoothReceiver != null) {
            bluetoothReceiver.menu.context.unregisterReceiver(bluetoothReceiver);
        }

        if (brightnessReceiver != null) {
            brightnessReceiver.menu.context.unregisterReceiver(brightnessReceiver);
        }

        if (screenReceiver != null) {
            screenReceiver.menu.context.unregisterReceiver(screenReceiver);
        }

        if (rotationObserver != null) {
            rotationObserver.resolver.unregisterContentObserver(rotationObserver);
        }
        
        flashlightReceiver.menu.context.unregisterReceiver(flashlightReceiver);
    }

    public final boolean isAnimating() {
        return animating;
    }

    @Override
    public final void onClick(View view) {
    	boolean startSucess;
        // Dispatches on the view id. Tiles that start another screen also hide the panel at once
        // without animation, while toggles keep the panel open and repaint their own tile.
        switch(view.getId()) {
            case R.id.menu_upgrade:
                // Shows the upgrade dialog, then hides the entry and stores that choice so
                // initViews keeps it hidden on later runs.
                MenuDialog dialog = new MenuDialog(launcher);
                dialog.setTitleRes(R.string.upgrade_title);
                dialog.setMessageRes(R.string.upgrade_message);
                dialog.setButtonRes(R.string.upgrade_button);
                dialog.setCallback(new TopUpgradeDialogCallback(this, dialog));
                dialog.show();
                upgradeLayout.setVisibility(View.GONE);
                AppSettings.getInstance().disableUpgradeEntry();
                Analytics.getInstance();
                Analytics.logEvent("setting_page1_click_upgradenow_btn");
                Analytics.getInstance();
                Analytics.logEvent("xl_prime_show");
                break;
            case R.id.custom_air_mode_circle:
            	// Below Jelly Bean MR1 the mode is flipped directly after sending the custom
            	// close3g broadcast. On newer levels the airplane settings screen is opened
            	// instead, falling back to wireless settings if that start throws.
            	if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    boolean airMode = ScreenUtil.isAirplaneModeOn(context);

                    Intent intent = new Intent();
                    intent.setAction("com.android.close3g");
                    context.sendBroadcast(intent);
                    ScreenUtil.setAirplaneMode(context, !airMode);
                } else {
                    try {
                        context.startActivity(new Intent("android.settings.AIRPLANE_MODE_SETTINGS"));
                        startSucess = true;
                    } catch (Exception e) {
                    	startSucess = false;
                    }
                    if(!startSucess) {
                    	try {
                            Intent intent = new Intent();
                            intent.setAction("android.settings.WIRELESS_SETTINGS");
                            context.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // This repaints from the state at this moment. On newer levels the setting has not
                // changed yet, and the airplane receiver repaints once it does.
                updateAirModeState();
                break;
            case R.id.custom_mobile_circle:
                // Uses the same SIM and airplane checks as updateMobileState: no SIM shows a
                // toast, and airplane mode on does nothing.
                TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
                int simState = tm.getSimState();
                if (simState == TelephonyManager.SIM_STATE_ABSENT || simState == TelephonyManager.SIM_STATE_UNKNOWN) {
                    ToastHelper.show(context, R.string.no_sim_card, Toast.LENGTH_LONG);
                    mobileCircle.setColor(Color.parseColor("#33ffffff"));
                } else if (!ScreenUtil.isAirplaneModeOn(context)) {
                    boolean curState = ScreenUtil.isMobileDataEnabled(context);
                    ScreenUtil.setMobileDataEnabled(context,!curState);
                    // From KITKAT_WATCH on, the data usage screen is also opened after the toggle
                    // request.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                        openDataUsageSettings();
                    }
                    // The color follows the requested new state, the opposite of the one read
                    // before the toggle.
                    if (!curState){
                        mobileCircle.setColor(Color.parseColor("#4cd964"));
                    } else {
                        mobileCircle.setColor(Color.parseColor("#33ffffff"));
                    }
                }
                break;
            case R.id.custom_wifi_circle:
                // Flips Wi-Fi and then repaints from the state read back afterwards.
                boolean curState = ScreenUtil.isWifiEnabled(context);
                ScreenUtil.setWifiEnabled(context,!curState, false);
                updateWifiState();
                break;
            case R.id.custom_bluetooth_circle:
                boolean blueToothState = ScreenUtil.isBluetoothEnabled();
                ScreenUtil.setBluetoothEnabled(!blueToothState);
                updateBluetoothState();
                break;
            case R.id.brightness_toggle_layout:
                // Manual mode switches to automatic, storing 127 for both the window and the
                // system. Automatic switches to manual and reapplies the stored system value
                // (default 255). Any other mode is left alone, but both repaint calls still run.
                int brightnessMode = ScreenUtil.getBrightnessMode(context);
                if (brightnessMode == Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL) {
                    ScreenUtil.setActivityBrightness(launcher,127);
                    ScreenUtil.startAutoBrightness(launcher);
                    ScreenUtil.saveBrightness(launcher.getContentResolver(),127);
                } else if (brightnessMode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
                    ScreenUtil.stopAutoBrightness(launcher);
                    int brightness = Settings.System.getInt(launcher.getContentResolver(), "screen_brightness", 255);
                    ScreenUtil.setActivityBrightness(launcher,brightness);
                    ScreenUtil.saveBrightness(launcher.getContentResolver(),brightness);
                }
                updateBrightnessToggle();
                updateBrightnessProgress();

                break;
            case R.id.setting_escalator_layout:
                Intent settingsIntent = new Intent("android.settings.SETTINGS");
                // These flags start system settings in a task of its own rather than on top of the
                // launcher.
                settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                launcher.startActivitySafely(settingsIntent, settingsIntent);
                hide(false, 0);
				break;
            case R.id.setting_more_layout:
                launcher.closeContextMenu();
                launcher.startActivity(new Intent(launcher, DesktopSettings.class));
            	Analytics.getInstance();
                Analytics.logEvent("setting_page1_click_launchersetting_btn");
                hide(false, 0);
                break;
            case R.id.camera_panel:
                Intent cameraIntent = new Intent();
                // An image-capture intent in a new task, started through
                // ScreenUtil.startActivitySafely, after which the panel hides right away.
                cameraIntent.setAction("android.media.action.IMAGE_CAPTURE");
                cameraIntent.addCategory("android.intent.category.DEFAULT");
                cameraIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ScreenUtil.startActivitySafely(context, cameraIntent);
                hide(false, 0);
                break;
            case R.id.setting_autorotate_layout:
                // Flips the accelerometer rotation setting and repaints from the value read back.
                boolean rotateSystem = ScreenUtil.isAutoRotateEnabled(context);
                ScreenUtil.setAutoRotateEnabled(context, !rotateSystem);
                updateAutoRotateState();
                break;
            case R.id.music_panel:
                // This reuses the dialog local from the upgrade case; only the callback and the
                // logged events differ, and the music panel stays visible.
                dialog = new MenuDialog(launcher);
                dialog.setTitleRes(R.string.upgrade_title);
                dialog.setMessageRes(R.string.upgrade_message);
                dialog.setButtonRes(R.string.upgrade_button);
                dialog.setCallback(new MusicUpgradeDialogCallback(this, dialog));
                dialog.show();

                Analytics.getInstance();
                Analytics.logEvent("setting_page1_click_music_btn");
                Analytics.getInstance();
                Analytics.logEvent("xl_prime_show");
                break;
            case R.id.setting_flashlight_layout:
                // Sends the toggle action to FlashLightService rather than driving the flash here.
                Intent flashlightService = new Intent();
                flashlightService.setClass(context, FlashLightService.class);
                flashlightService.setAction(FlashLightConstants.ACTION_TOGGLE);
                context.startService(flashlightService);
                // The service toggles asynchronously, so show the state it is switching to.
                if (!SwitchState.flashlightOn){
            		flashlightLayout.setBackgroundResource(R.drawable.menu_tile_on);
                    flashlightIcon.setImageResource(R.drawable.menu_flashlight_on);
                }else{
            		flashlightLayout.setBackgroundResource(R.drawable.menu_tile_off);
                    flashlightIcon.setImageResource(R.drawable.menu_flashlight_off);
                }
            	break;
        }

    }

	@Override
    public final boolean onLongClick(View view) {
        // A long press opens the detailed settings screen. Returning true consumes the press so no
        // click toggle follows, and any other view returns false.
        switch(view.getId()) {
            case R.id.custom_mobile_circle:
                openDataUsageSettings();
                return true;
            case R.id.custom_wifi_circle:
                ScreenUtil.startActivitySafely(context, new Intent("android.settings.WIFI_SETTINGS"));
                return true;
            case R.id.custom_bluetooth_circle:
                ScreenUtil.startActivitySafely(context, new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
                return true;
        }
        return false;
    }

    final void resetWallpaper() {
        // Drops the root's background and removes the wallpaper callback added in show, so later
        // wallpaper changes no longer post updates.
        rootView.setBackgroundDrawable(null);
        BackgroundUtil.removeWallpaperCallback(wallpaperCallback);
}

    @SuppressWarnings("deprecation")
	public final void show(boolean menuAnimation) {
        // Refuses to run while an animation is in progress. The wallpaper drawable is used if
        // BackgroundUtil has one; otherwise the launcher is asked to load it, and the callback
        // registered here can fill it in later.
        if(animating) {
        	return;
        }
        launcher.onControlCenterShow();
    	Drawable wallPaper = BackgroundUtil.getWallpaperDrawable(launcher);
		BackgroundUtil.addWallpaperCallback(wallpaperCallback);
		if (wallPaper != null) {
			wallpaperView.setBackgroundDrawable(wallPaper);
		} else {
			launcher.loadControlCenterWallpaper();
		}//set wallpaper end

    	if(menuAnimation) {
        	// Animations are loaded once and reused. hideAfterAnimation is cleared so that the end
        	// of the show animation keeps the wallpaper.
        	if(showAnimation == null) {
                showAnimation = AnimationUtils.loadAnimation(context, R.anim.menu_show);
        	}
            showAnimation.setAnimationListener(animationListener);
            animationListener.hideAfterAnimation = false;
        	panelLayout.startAnimation(showAnimation);
        	
            // The slide-in animation is shared by the wallpaper view and the visible upgrade
            // entry, and runs for 550 ms with deceleration.
            if(slideInAnimation == null) {
            	slideInAnimation = AnimationUtils.loadAnimation(context, R.anim.menu_slide_in);
            	slideInAnimation.setInterpolator(new DecelerateInterpolator());
                slideInAnimation.setDuration(550L);
            }
            
            wallpaperView.startAnimation(slideInAnimation); 
            if(upgradeLayout.getVisibility() == View.VISIBLE) {
            	upgradeLayout.startAnimation(slideInAnimation);
            }
        }
    	
        rootView.setVisibility(View.VISIBLE);
    }

    public final void hide(boolean menuAnimation, long hideDelay) {
        // Refuses while animating. A positive hideDelay becomes the duration of the timed hide
        // animation, so 300 gives 300 ms, while 0 or -1 uses the default hide animation. The root
        // goes GONE immediately in every path.
        if(animating) {
        	return;
        }   
        if(menuAnimation) {
        	if(hideDelay > 0) {
        		if(timedHideAnimation == null) {
        		    timedHideAnimation = AnimationUtils.loadAnimation(context, R.anim.menu_timed_hide);
        		}
                // With animation, the wallpaper is cleared only when MenuAnimationListener sees
                // the animation end.
                animationListener.hideAfterAnimation = true;
        		timedHideAnimation.setDuration(hideDelay);
        		timedHideAnimation.setAnimationListener(animationListener);
        		rootView.startAnimation(timedHideAnimation); 
        	} else {
        		if(hideAnimation == null) {
        		    hideAnimation = AnimationUtils.loadAnimation(context, R.anim.menu_hide);
        		}
                animationListener.hideAfterAnimation = true;
        		hideAnimation.setAnimationListener(animationListener);
        		rootView.startAnimation(hideAnimation); 
        	}
        } else {
        	// Without animation, any attached animation is dropped and the wallpaper is cleared
        	// immediately.
        	rootView.setAnimation(null);
        	resetWallpaper();
        }
        launcher.onControlCenterHide();
        rootView.setVisibility(View.GONE);
    }
    
    /**
     * Closes the panel, using animation when enabled and a delay of -1, so the default hide
     * animation plays.
     */
    public final void closeMenu(){
    	hide(LauncherUtils.isMenuAnimationEnabled(), -1);
        if(AppSettings.getInstance().isRateUsEnabled()){
            // Offer the rate-us screen on the 5th, 15th and 25th close.
            int count = AppSettings.getInstance().getMenuCloseCount();
            if(count == 4 || count == 14 || count == 24) {
                // The launch is posted on the main-looper handler one second later, after the hide
                // has already started.
                handler.postDelayed(new RateUsRunnable(this), 1000L);
            }
            // The counter advances on every close while rate-us is enabled, so after the 25th
            // close no further prompt is posted.
            AppSettings.getInstance().setMenuCloseCount(count + 1);
        }
    }

    public final boolean handleOutsideTouch(MotionEvent event) {
    	if(isShowing()) {
            // Only while the panel is showing, a touch whose raw y lies above the root's top edge
            // on screen is consumed; for example, a root top at 200 and a touch at 150. If
            // Workspace.menuDismissEnabled is false, that touch only re-arms the flag without
            // closing. Touches at or below the top, or while the panel is hidden, return false.
            int y = (int) event.getRawY();
            int[] rootLocation = new int[2];
            rootView.getLocationOnScreen(rootLocation);
    		if (y < rootLocation[1]) {
    			if(Workspace.menuDismissEnabled) {
    				closeMenu();
    			}
    			Workspace.menuDismissEnabled = true;
    			return true;
    		}
    	} 
    	return false;
    }

    public final boolean isShowing() {
    	// Visibility alone decides the result. hide sets GONE immediately, so this is false even
    	// while a hide animation is still playing.
    	return rootView.getVisibility() == View.VISIBLE;
	}
}
