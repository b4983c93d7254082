/*
 * Handles the two buttons of the upgrade dialog that AdvancedActivity builds as dialog 2003. Both
 * buttons dismiss that same dialog; only confirming first opens the upgrade page.
 */
package com.zenlanor.cma.clauncher.settings;

import com.zenlanor.cma.UrlLauncher;
import com.zenlanor.cma.clauncher.menu.DialogCallback;
import com.zenlanor.cma.clauncher.menu.MenuDialog;

/**
 * The buttons of the effects list's upgrade dialog: confirming opens the upgrade page.
 */
final class EffectUpgradeDialogCallback implements DialogCallback {

    final AdvancedActivity activity;
    final MenuDialog dialog;

    EffectUpgradeDialogCallback(AdvancedActivity activity, MenuDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        // The tag string is handed to the launcher as it stands; the dialog is dismissed only
        // after the page has been requested.
        UrlLauncher.openUpgradePage(activity,
                "channel_id%3DiOS_Free%26utm_source%3DiOS_Free%26utm_medium%3Dadvanced_effects%26utm_campaign%3Dadvanced_effects");
        dialog.dismiss();
    }

    @Override
    public void onCancel() {
        // Cancelling just closes the dialog and opens nothing.
        dialog.dismiss();
    }
}
