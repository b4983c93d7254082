/*
 * Finishes the ControlCenterActivity given at construction whenever the view it is set on is
 * clicked.
 */
package com.zenlanor.cma.clauncher.settings;

import android.view.View;

final class ControlCenterCloseListener implements View.OnClickListener {

    final ControlCenterActivity activity;

    ControlCenterCloseListener(ControlCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }

}
