/*
 * Bridges a list's item clicks to the fragment: it looks up the tapped row's item and, when that
 * item is a Preference, passes it with the fragment's current screen to onPreferenceTreeClick.
 */
package com.zenlanor.cma.clauncher;

import android.preference.Preference;
import android.view.View;
import android.widget.AdapterView;

/**
 * Hands a tap on a preference row to its fragment's onPreferenceTreeClick.
 */
final class PreferenceClickListener implements AdapterView.OnItemClickListener {

    final PreferenceFragment fragment;

    PreferenceClickListener(PreferenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        // Other items are ignored, and the boolean that onPreferenceTreeClick returns is not used.
        if (item instanceof Preference) {
            fragment.onPreferenceTreeClick(fragment.preferenceScreen, (Preference) item);
        }
    }
}
