/*
 * Finishes the NotificationActivity given at construction whenever the view it is set on is
 * clicked.
 */
package com.zenlanor.cma.clauncher.settings;

import android.view.View;

final class NotificationCloseListener implements View.OnClickListener {

    final NotificationActivity activity;

    NotificationCloseListener(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }

}
