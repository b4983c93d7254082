package com.zenlanor.cma.clauncher.settings;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlanor.cma.AppSettings;
import com.zenlanor.cma.clauncher.R;
import com.zenlanor.cma.clauncher.StringUtil;
import com.zenlanor.cma.clauncher.menu.MenuDialog;

import java.util.Arrays;

/**
 * The advanced settings: the grid and effects entries, or, when started by one of them with an
 * "advanced_item" extra, the grid chooser (1001) or else the effects list. Dialog 2003 offers the
 * upgrade for the first effect.
 */
public class AdvancedActivity extends FragmentActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    /** The grid chooser's values and the index of the stored one. */
    private String[] gridNames;
    /**
     * Index into gridNames of the stored grid; 0 when the stored value is not among them.
     */
    private int gridIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ((TextView) findViewById(R.id.title_textview)).setText(R.string.desktop_settings_advanced);
        findViewById(R.id.controlbar_back).setOnClickListener(this);
        // A missing extra reads as 0. The grid chooser builds its list in code and skips the
        // fragment transaction.
        if (getIntent().getIntExtra("advanced_item", 0) == 1001) {
            showGridChooser();
            return;
        }
        // Any other advanced_item value, even 0 when present, shows the effects list; only a
        // missing extra shows the entries.
        Fragment fragment = getIntent().hasExtra("advanced_item")
                ? new AdvancedListFragment(this) : new AdvancedPrefsFragment(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.settings_container, fragment).commit();
    }

    /** The grid_summaries rows with the stored grid, by default the first, checked. */
    private void showGridChooser() {
        ((TextView) findViewById(R.id.title_textview)).setText(R.string.settings_grid);
        gridNames = getResources().getStringArray(R.array.grid_names);
        // indexOf gives -1 for an unknown stored value; max turns it into the first row, so
        // setItemChecked gets a valid position.
        gridIndex = Math.max(0, Arrays.asList(gridNames).indexOf(
                AppSettings.getInstance().getValue(StringUtil.getDefaultValue(gridNames))));
        ListView list = new ListView(this);
        // grid_summaries must match grid_names in length and order, because a row's position
        // indexes gridNames in onItemClick.
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice,
                getResources().getStringArray(R.array.grid_summaries)));
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setItemChecked(gridIndex, true);
        list.setOnItemClickListener(this);
        ((ViewGroup) findViewById(R.id.settings_container)).addView(list);
    }

    @Override
    public void onClick(View view) {
        // Only the back control is given this listener, so any click finishes.
        finish();
    }

    /** A pick of another grid stores it and finishes with RESULT_OK; the checked row only finishes. */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Picking the already stored grid leaves the result unset, so the caller gets
        // RESULT_CANCELED.
        if (position != gridIndex) {
            AppSettings.getInstance().setValue(gridNames[position]);
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Only dialog 2003 is built here; other ids go to the default handling.
        if (id != 2003) {
            return super.onCreateDialog(id);
        }
        MenuDialog dialog = new MenuDialog(this);
        dialog.setTitleRes(R.string.upgrade_title);
        dialog.setMessageRes(R.string.upgrade_message);
        dialog.setButtonRes(R.string.upgrade_button);
        // The callback dismisses the dialog on either button.
        dialog.setCallback(new EffectUpgradeDialogCallback(this, dialog));
        return dialog;
    }
}
