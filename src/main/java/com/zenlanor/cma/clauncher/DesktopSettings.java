/*
 * Settings hub whose three rows each start one settings screen. All three rows share one click
 * handler, which picks the target activity by the tapped view's id and starts it on top of this
 * screen, leaving this screen open beneath it.
 */
package com.zenlanor.cma.clauncher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenlanor.cma.clauncher.settings.AdvancedActivity;
import com.zenlanor.cma.clauncher.settings.ControlCenterActivity;
import com.zenlanor.cma.clauncher.settings.NotificationActivity;

/**
 * The launcher's settings: opens the advanced, control-center and notification settings.
 */
public class DesktopSettings extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.desktop_settings);
        findViewById(R.id.desktop_settings_advanced).setOnClickListener(this);
        findViewById(R.id.desktop_settings_control_center).setOnClickListener(this);
        findViewById(R.id.desktop_settings_notification).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Class<?> screen;
        if (view.getId() == R.id.desktop_settings_advanced) {
            screen = AdvancedActivity.class;
        } else if (view.getId() == R.id.desktop_settings_control_center) {
            screen = ControlCenterActivity.class;
        } else {
            // Every id other than the first two lands here, so any other view wired to this
            // listener would also open the notification settings.
            screen = NotificationActivity.class;
        }
        startActivity(new Intent(this, screen));
    }
}
