/*
 * Handles the two buttons of NotificationFragment's upgrade prompt. Confirm opens the upgrade page
 * with a fixed encoded campaign string, dismisses the dialog and logs a click event; cancel only
 * dismisses.
 */
package com.zenlanor.cma.clauncher.settings;

import com.zenlanor.cma.UrlLauncher;
import com.zenlanor.cma.clauncher.menu.DialogCallback;
import com.zenlanor.elegant.analytics.Analytics;

final class NotificationDialogCallback implements DialogCallback {

    final NotificationFragment fragment;

    NotificationDialogCallback(NotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfirm() {
        UrlLauncher.openUpgradePage(this.fragment.getActivity(),
                "channel_id%3DiOS_Free%26utm_source%3DiOS_Free%26utm_medium%3Dcontrol_center_music%26utm_campaign%3Dcontrol_center_music");
        // Dismisses through the fragment's dialog field, which NotificationFragment assigns in
        // onCreate.
        fragment.dialog.dismiss();
        Analytics.getInstance()
                .logEvent("xl_prime_click_upgradenow_btn");
    }

    @Override
    public final void onCancel() {
        fragment.dialog.dismiss();
    }

}
