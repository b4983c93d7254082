package com.zenlanor.cma.clauncher.menu;

import android.view.View;

import com.zenlanor.cma.clauncher.R;

/**
 * Hands the taps on a {@link MenuDialog}'s buttons to its callback.
 */
final class MenuDialogClickListener implements View.OnClickListener {

    final MenuDialog dialog;

    MenuDialogClickListener(MenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.menu_dialog_confirm) {
            dialog.callback.onConfirm();
        } else {
            dialog.callback.onCancel();
        }
    }
}
