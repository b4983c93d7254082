/*
 * Shows the control center settings and intercepts taps on two of its preferences. One MenuDialog
 * is built in onActivityCreated with a prompt title, message and button, and its
 * ControlCenterDialogCallback dismisses it through the package-visible dialog field. Tapping the
 * switch or music preference shows that same dialog, then logs a preference-specific click event
 * followed by a shared show event. Other preferences pass through untouched.
 */
package com.zenlanor.cma.clauncher.settings;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenlanor.cma.clauncher.PreferenceFragment;
import com.zenlanor.cma.clauncher.R;
import com.zenlanor.cma.clauncher.menu.MenuDialog;
import com.zenlanor.elegant.analytics.Analytics;

@SuppressLint("ValidFragment")
final class ControlCenterFragment extends PreferenceFragment implements Preference.OnPreferenceChangeListener {
    final ControlCenterActivity activity;

    private final String switchKey;

    private final String musicKey;

    MenuDialog dialog;

    ControlCenterFragment(ControlCenterActivity activity) {
        this.activity = activity;
        switchKey = "control_center_switch";
        musicKey = "control_center_music";
    }

    /**
     * Returning false rejects any new value offered to this listener, so the framework does not
     * store it.
     */
    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        return false;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_general_settings, container, false);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        addPreferencesFromResource(R.xml.control_center_preferences);

        // A new dialog is built each time onActivityCreated runs. Both click branches below depend
        // on it being non-null.
        dialog = new MenuDialog(getActivity());
        dialog.getMessageView().setGravity(Gravity.START);
        dialog.setTitleRes(R.string.dialog_settings_prompt_title);
        dialog.setMessageRes(R.string.dialog_settings_prompt_message);
        dialog.setButtonRes(R.string.dialog_settings_prompt_positive);
        dialog.refresh();
        // The callback reads dialog back from this fragment, so the field must be assigned before
        // the callback can be used.
        dialog.setCallback(new ControlCenterDialogCallback(this));

    }

    @Override
    public final boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen,
            Preference preference) {
        // The constant sits on the left of equals, so a preference without a key simply matches
        // neither branch.
        String name = preference.getKey();
        if (switchKey.equals(name)) {
            dialog.show();
            Analytics.getInstance()
                    .logEvent("xl_prime_click_ues_within_apps_btn");
            Analytics.getInstance()
                    .logEvent("xl_prime_show");
        }
        else if(musicKey.equals(name)){
            dialog.show();
            Analytics.getInstance()
                    .logEvent("xl_prime_click_choose_music_player_btn");
            Analytics.getInstance()
                    .logEvent("xl_prime_show");
        }
        // Reports every click as unhandled to the caller, including the two that show the dialog.
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        Fragment previousFragment =
                getFragmentManager().findFragmentByTag("dialog");
        if (previousFragment != null) {
            fragmentTransaction.remove(previousFragment);
        }
        fragmentTransaction.addToBackStack(null);
    }

}
