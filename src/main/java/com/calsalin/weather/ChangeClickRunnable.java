package com.calsalin.weather;

import com.calsalin.weather.base.SharedPrefsUtils;

/**
 * Flips the weather page between °C and °F: stores the choice, swaps the button's image and
 * shows the temperatures again.
 */
final class ChangeClickRunnable implements Runnable {

    final DapWeatherActivity activity;

    ChangeClickRunnable(DapWeatherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The stored flag is true for °C, and degrees() reads it again on the redraw below.
        boolean celsius = !SharedPrefsUtils.isChangeShow(activity);
        SharedPrefsUtils.setChangeShow(activity, celsius);
        activity.changeButton.setBackgroundResource(celsius ? R.drawable.weather_c : R.drawable.weather_f);
        // Before any weather has loaded, only the flag and the button change; the next load shows
        // the new unit.
        if (activity.currentCondition != null) {
            activity.showCurrentCondition(activity.currentCondition, activity.dataSource);
            activity.showForecast(activity.forecast);
        }
    }
}
