/*
 * Opens the control-center settings on the shared settings layout: it sets the title, hands the
 * back control to a close listener and fills the container with the control-center fragment.
 */
package com.zenlanor.cma.clauncher.settings;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.zenlanor.cma.clauncher.R;

/**
 * The control-center settings: shows {@link ControlCenterFragment}; the back control closes it.
 */
public class ControlCenterActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ((TextView) findViewById(R.id.title_textview)).setText(R.string.desktop_settings_control_center);
        // The listener gets this activity, so it is the listener that closes the screen.
        findViewById(R.id.controlbar_back).setOnClickListener(new ControlCenterCloseListener(this));
        // Replace rather than add, so a fragment restored after recreation is swapped out and only
        // one stays in the container.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.settings_container, new ControlCenterFragment(this)).commit();
    }
}
