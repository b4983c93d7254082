package com.zenlanor.cma.clauncher;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.zenlanor.cma.clauncher.leftscreen.MainContentContainer;
import com.zenlanor.cma.clauncher.menu.ControlCenterMenu;
import com.zenlanor.cma.clauncher.util.LauncherUtils;
import com.zenlanor.elegant.util.ActivityOpener;

/**
 * The home screen: the workspace, with the left screen beside it.
 */
public class Launcher extends Activity {

    private static Launcher instance;

    private Workspace workspace;

    private ControlCenterMenu controlCenterMenu;

    public static Launcher getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is set before the views are built, so code run during setup can already
        // reach getInstance.
        instance = this;
        setContentView(R.layout.launcher);
        workspace = findViewById(R.id.workspace);
        MainContentContainer mainContent = findViewById(R.id.main_content_container);
        mainContent.setWorkspace(workspace);
        mainContent.setLeftScreen(findViewById(R.id.left_screen_layer));
        // Both the workspace and the left screen are handed in before enableLeftScreen.
        mainContent.enableLeftScreen();
        // onKeyDown, dispatchTouchEvent and onDestroy all use controlCenterMenu, so it must exist
        // once onCreate returns.
        initControlCenter();
    }

    public void openSearch() {
        // If no app handles global search, the failure is only logged and the home screen keeps
        // running.
        ActivityOpener.open(this, new Intent(SearchManager.INTENT_ACTION_GLOBAL_SEARCH));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        controlCenterMenu.unregisterReceivers();
        // Cleared only if this is still the current instance, since a newer Launcher's onCreate
        // may already have replaced it.
        if (instance == this) {
            instance = null;
        }
    }

    public boolean isWorkspaceVisible() {
        return workspace.getVisibility() == android.view.View.VISIBLE;
    }

    private void initControlCenter() {
        controlCenterMenu = new ControlCenterMenu(this, findViewById(R.id.control_center));
        controlCenterMenu.initViews();
    }

    /**
     * The menu key opens the control center, or closes it while it shows.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            if (controlCenterMenu.isShowing()) {
                controlCenterMenu.closeMenu();
            } else {
                // The user's setting decides whether the opening is animated.
                controlCenterMenu.show(LauncherUtils.isMenuAnimationEnabled());
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The control center sees every touch first; a touch it handles never reaches the home
        // screen's views.
        return controlCenterMenu.handleOutsideTouch(event) || super.dispatchTouchEvent(event);
    }

    /**
     * Called as the control center opens; the home screen stays as it is beneath it.
     */
    public void onControlCenterShow() {
    }

    /**
     * Called as the control center closes.
     */
    public void onControlCenterHide() {
    }

    /**
     * Loads the system wallpaper in the background for the control center; {@link BackgroundUtil}
     * tells its callbacks when it is there.
     */
    public void loadControlCenterWallpaper() {
        // Each call starts a new thread, and the task holds this activity until the wallpaper is
        // loaded.
        new Thread(new WallpaperLoadTask(this)).start();
    }

    /**
     * Starts the activity, logging instead of failing when no app handles the intent.
     */
    public void startActivitySafely(Intent intent, Object tag) {
        ActivityOpener.open(this, intent);
    }
}
