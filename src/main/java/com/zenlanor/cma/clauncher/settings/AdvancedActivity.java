package com.zenlanor.cma.clauncher.settings;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.zenlanor.cma.clauncher.R;
import com.zenlanor.cma.clauncher.menu.MenuDialog;

/**
 * The advanced settings: the grid and effects entries, or, when started by one of them with an
 * "advanced_item" extra, the effects list. Dialog 2003 offers the upgrade for the first effect.
 */
public class AdvancedActivity extends FragmentActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ((TextView) findViewById(R.id.title_textview)).setText(R.string.desktop_settings_advanced);
        findViewById(R.id.controlbar_back).setOnClickListener(this);
        Fragment fragment = getIntent().hasExtra("advanced_item")
                ? new AdvancedListFragment(this) : new AdvancedPrefsFragment(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.settings_container, fragment).commit();
    }

    @Override
    public void onClick(View view) {
        finish();
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        if (id != 2003) {
            return super.onCreateDialog(id);
        }
        MenuDialog dialog = new MenuDialog(this);
        dialog.setTitleRes(R.string.upgrade_title);
        dialog.setMessageRes(R.string.upgrade_message);
        dialog.setButtonRes(R.string.upgrade_button);
        dialog.setCallback(new EffectUpgradeDialogCallback(this, dialog));
        return dialog;
    }
}
