package com.zenlanor.cma.clauncher;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

/**
 * A support-library fragment that shows a preference screen from xml in the list
 * {@code android:id/list} of its view and hands row taps to {@link #onPreferenceTreeClick}.
 * The PreferenceManager constructor and inflateFromResource are platform members outside the
 * public SDK, present in every Android release.
 */
public class PreferenceFragment extends Fragment {

    private PreferenceManager preferenceManager;
    PreferenceScreen preferenceScreen;

    public void addPreferencesFromResource(int preferencesResId) {
        if (preferenceManager == null) {
            // The manager is created only on first use and reused for later resources.
            preferenceManager = new PreferenceManager(getActivity(), 100);
        }
        // Passing the current screen merges the new resource's preferences into it rather than
        // replacing them.
        preferenceScreen = preferenceManager.inflateFromResource(getActivity(), preferencesResId, preferenceScreen);
        // Binding is tried here and again in onActivityCreated, since either the screen or the
        // view may come into being second.
        bindPreferences();
    }

    public Preference findPreference(CharSequence key) {
        // addPreferencesFromResource must have run first; until then there is no screen to search.
        return preferenceScreen.findPreference(key);
    }

    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
        // Subclasses override this; false means the tap was not handled.
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindPreferences();
    }

    /**
     * Shows the screen once both it and the fragment's view exist.
     */
    private void bindPreferences() {
        View view = getView();
        if (preferenceScreen == null || view == null) {
            return;
        }
        ListView list = view.findViewById(android.R.id.list);
        preferenceScreen.bind(list);
        list.setOnItemClickListener(new PreferenceClickListener(this));
    }
}
