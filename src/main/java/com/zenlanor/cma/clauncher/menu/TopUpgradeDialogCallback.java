/*
 * Handles the upgrade dialog opened from the menu's upgrade entry. Confirming opens the upgrade
 * page with its encoded referrer string, dismisses the dialog, hides the menu without animation
 * and logs an event. Cancelling only dismisses. It differs from MusicUpgradeDialogCallback only in
 * the string passed.
 */
package com.zenlanor.cma.clauncher.menu;

import com.zenlanor.cma.UrlLauncher;
import com.zenlanor.elegant.analytics.Analytics;

final class TopUpgradeDialogCallback implements DialogCallback {

    final MenuDialog dialog;
    final ControlCenterMenu menu;

    TopUpgradeDialogCallback(ControlCenterMenu menu, MenuDialog dialog) {
        this.menu = menu;
        this.dialog = dialog;
    }

    @Override
    public final void onConfirm() {
        UrlLauncher.openUpgradePage(menu.launcher, "channel_id%3DiOS_Free%26utm_source%3DiOS_Free%26utm_medium%3Dcontrol_center_top%26utm_campaign%3Dcontrol_center_top");
        dialog.dismiss();
        menu.hide(false, 0);
        Analytics.getInstance();
        Analytics.logEvent("for_advanced_click_upgradetoprime_btn");
    }

    @Override
    public final void onCancel() {
        dialog.dismiss();
    }

}
