package com.zenlanor.cma.clauncher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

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
        String screen;
        if (view.getId() == R.id.desktop_settings_advanced) {
            screen = "AdvancedActivity";
        } else if (view.getId() == R.id.desktop_settings_control_center) {
            screen = "ControlCenterActivity";
        } else {
            screen = "NotificationActivity";
        }
        startActivity(new Intent().setClassName(this, "com.zenlanor.cma.clauncher.settings." + screen));
    }
}
