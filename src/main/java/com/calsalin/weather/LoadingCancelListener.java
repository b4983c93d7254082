package com.calsalin.weather;

import android.content.DialogInterface;

/**
 * Stops the weather page's spinner when its loading dialog is cancelled.
 */
final class LoadingCancelListener implements DialogInterface.OnCancelListener {

    final DapWeatherActivity activity;

    LoadingCancelListener(DapWeatherActivity activity) {
        this.activity = activity;
    }

    /**
     * Only the spinner stops; the running request is not cancelled and still answers later.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        activity.stopLoadingAnimation();
    }
}
