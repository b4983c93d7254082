/*
 * Shows the notification settings and turns a tap on the badges_app_icon preference into an
 * upgrade prompt. Unlike ControlCenterFragment, both the preferences and the MenuDialog are set up
 * in onCreate, so the dialog exists before any view is created. NotificationDialogCallback
 * dismisses the dialog through the package-visible field.
 */
package com.zenlanor.cma.clauncher.settings;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenlanor.cma.clauncher.PreferenceFragment;
import com.zenlanor.cma.clauncher.R;
import com.zenlanor.cma.clauncher.menu.MenuDialog;
import com.zenlanor.elegant.analytics.Analytics;

@SuppressLint("ValidFragment")
final class NotificationFragment extends PreferenceFragment implements Preference.OnPreferenceChangeListener {

    final NotificationActivity activity;

    private final String badgeKey;

    MenuDialog dialog;

    NotificationFragment(NotificationActivity activity) {
        this.activity = activity;
        this.badgeKey = "badges_app_icon";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.notification_preferences);
        dialog = new MenuDialog(getActivity());
        dialog.getMessageView().setGravity(Gravity.START);
        dialog.setTitleRes(R.string.dialog_settings_prompt_title);
        dialog.setMessageRes(R.string.dialog_settings_prompt_message);
        dialog.setButtonRes(R.string.dialog_settings_prompt_positive);
        dialog.refresh();
        dialog.setCallback(new NotificationDialogCallback(this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_general_settings, container, false);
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
    public final boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen,
            Preference preference) {
        String name = preference.getKey();
        // A preference without a key matches nothing because the constant is on the left. A badge
        // tap logs its own click event first and then the shared show event.
        if (badgeKey.equals(name)) {
            dialog.show();
            Analytics.getInstance()
                    .logEvent("xl_prime_click_badges_app_icon_btn");
            Analytics.getInstance()
                    .logEvent("xl_prime_show");
        }
        // Every click, including the badge tap, is reported as unhandled.
        return false;
    }

}
