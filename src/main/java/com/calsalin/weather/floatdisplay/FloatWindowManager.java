package com.calsalin.weather.floatdisplay;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.calsalin.weather.R;
import com.calsalin.weather.base.SharedPrefsUtils;

/**
 * The float search window: a small window over other apps at the stored position, shown or
 * removed as FloatDisplayController says.
 */
public class FloatWindowManager {

    private static FloatWindowManager instance;
    private final Context context;
    /**
     * The view currently added to the window manager, or null when none is shown. refresh keeps
     * this in step with what is on screen.
     */
    private View window;

    private FloatWindowManager(Context context) {
        this.context = context;
    }

    /** One manager for the application; a new application (a new process) gets a new one. */
    public static synchronized FloatWindowManager getInstance(Context context) {
        Context application = context.getApplicationContext();
        // The stored manager is replaced when the application context differs, so it never holds a
        // stale context.
        if (instance == null || instance.context != application) {
            instance = new FloatWindowManager(application);
        }
        return instance;
    }

    /** True when the app may draw over other apps, which the float window needs. */
    public boolean isInstalled() {
        // Before Android M, the draw-over permission is granted at install, so only M and later
        // ask Settings.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    /** Shows the window when it should be shown and is not, removes it in the other case. */
    public void refresh() {
        boolean show = isInstalled() && FloatDisplayController.getFloatSearchWindowIsShow(context);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Adds only when nothing is shown yet, so repeated calls never stack windows.
        if (show && window == null) {
            TextView view = new TextView(context);
            view.setText(R.string.float_search);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                            : WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            // With TOP | LEFT, the stored x and y are offsets from the screen's top-left corner.
            params.gravity = Gravity.TOP | Gravity.LEFT;
            params.x = SharedPrefsUtils.getFloatWindowX(context);
            params.y = SharedPrefsUtils.getFloatWindowY(context);
            windowManager.addView(view, params);
            window = view;
        } else if (!show && window != null) {
            // removeView must get the same view that was added; clearing the field afterwards
            // allows a later show.
            windowManager.removeView(window);
            window = null;
        }
    }
}
