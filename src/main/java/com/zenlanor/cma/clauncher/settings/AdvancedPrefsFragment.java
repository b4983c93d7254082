/*
 * Shows the advanced settings screen and keeps the summaries of the grid and effects preferences
 * in step with stored values. Tapping either preference starts AdvancedActivity for a result, with
 * a different advanced_item extra for each. When that activity returns RESULT_OK, onActivityResult
 * matches the request code and re-reads the stored value to refresh one summary. gridNames and
 * gridSummaries are loaded in onCreate and read later by refreshEffectSummary, which the fragment
 * lifecycle orders correctly because onCreate runs before onActivityCreated.
 */
package com.zenlanor.cma.clauncher.settings;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenlanor.cma.AppSettings;
import com.zenlanor.cma.ScreenUtil;
import com.zenlanor.cma.clauncher.PreferenceFragment;
import com.zenlanor.cma.clauncher.PrefUtil;
import com.zenlanor.cma.clauncher.R;
import com.zenlanor.cma.clauncher.StringUtil;
import com.zenlanor.cma.clauncher.menu.bitmapfun.DeviceUtil;

@SuppressLint("ValidFragment")
final class AdvancedPrefsFragment extends PreferenceFragment {
    final AdvancedActivity activity;

    private final String gridKey;
    private Preference gridPref;
    private String[] gridNames;
    private String[] gridSummaries;

    private final String effectsKey;
    private Preference effectsPref;
    private final int effectsRequestCode;
    private final int gridRequestCode;

    AdvancedPrefsFragment(AdvancedActivity activity) {
        this.activity = activity;
        // The case labels in onActivityResult repeat these literal values, so changing either
        // request code needs the matching case changed too.
        gridRequestCode = 2008;
        effectsRequestCode = 2009;

        gridKey = "grid";
        effectsKey = "effects";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        gridNames = getActivity().getResources().getStringArray(R.array.grid_names);
        gridSummaries = getActivity().getResources().getStringArray(R.array.grid_summaries);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_general_settings, container, false);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        addPreferencesFromResource(R.xml.advanced_preferences);
        // Both keys must exist in advanced_preferences, because the refresh calls below
        // dereference the found preferences.
        gridPref = findPreference(gridKey);
        effectsPref = findPreference(effectsKey);
        refreshEffectSummary();
        refreshGridSummary();

        if (DeviceUtil.hasTranslucentBars()
                && ScreenUtil.hasNavigationBar(getActivity())) {
            View back = activity.findViewById(R.id.controlbar_back);
            back.setPadding(0, 0, 0, ScreenUtil.getNavigationBarHeight(getActivity()));
        }
    }

    @Override
    public final boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen,
            Preference preference) {
        if (preference == gridPref) {
            Intent intent = new Intent(getActivity(), AdvancedActivity.class);
            intent.putExtra("advanced_item", 1004);
            startActivityForResult(intent, gridRequestCode);
        }
        else if (preference == effectsPref) {
            Intent intent = new Intent(getActivity(), AdvancedActivity.class);
            intent.putExtra("advanced_item", 1001);
            startActivityForResult(intent, effectsRequestCode);
        }
        // Starting the activity does not consume the click; the superclass still decides the
        // return value.
        return super.onPreferenceTreeClick(preferenceScreen, preference);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results leave both summaries as they were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 2008:
                    refreshGridSummary();
                break;
                case 2009:
                    refreshEffectSummary();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Reads the stored value, using the default that StringUtil derives from gridNames, then shows
     * the summary at the index of the matching name. If no name matches, the summary is left
     * unchanged; gridSummaries must be at least as long as gridNames.
     */
    private void refreshEffectSummary() {
        String gridValue = AppSettings.getInstance()
                .getValue(StringUtil.getDefaultValue(gridNames));
        for (int i = 0; i < gridNames.length; i++) {
            if (gridValue.equals(gridNames[i])) {
                effectsPref.setSummary(gridSummaries[i]);
                break;
            }
        }
    }

    /**
     * Looks up the stored effect value in effect_name_values. For example, with four values and no
     * match the loop ends at index 4, which is reset to 0, so names[0] is shown. names must be at
     * least as long as values.
     */
    private void refreshGridSummary() {
        String[] values = getResources().getStringArray(R.array.effect_name_values);
        String[] names = getResources().getStringArray(R.array.effect_names);
        String currentEffect = PrefUtil.getEffectValue(getActivity());
        int index = 0;
        for (index = 0; index < values.length; index++) {
            if (currentEffect.equals(values[index])) {
                break;
            }
        }
        // fall back to the first entry when the stored value is unknown
        if (index >= values.length) {
            index = 0;
        }
        gridPref.setSummary(names[index]);
    }

}
