/*
 * On a tap, starts DapWeatherActivity from the context held by the owning WeatherEnterImageView;
 * the clicked view itself is not used.
 */
package com.calsalin.weather.weathercard;

import android.content.Intent;
import android.view.View;

import com.calsalin.weather.DapWeatherActivity;

/**
 * Opens the weather page from the weather entry image.
 */
final class EnterClickListener implements View.OnClickListener {

    final WeatherEnterImageView view;

    EnterClickListener(WeatherEnterImageView view) {
        this.view = view;
    }

    @Override
    public void onClick(View clicked) {
        Intent intent = new Intent(view.context, DapWeatherActivity.class);
        // Starting an activity from a context that is not an activity requires this flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        view.context.startActivity(intent);
    }
}
