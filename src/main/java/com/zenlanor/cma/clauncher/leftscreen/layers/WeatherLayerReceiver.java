/*
 * Receives broadcasts for a LeftScreenWeatherLayer, which registers it with intentFilter when
 * attached and unregisters it when detached. Weather-updated and unit-changed actions both rebind
 * the layer with NewWeatherService.latestWeather, and a city change is passed to
 * CityChangeHandler.
 */
package com.zenlanor.cma.clauncher.leftscreen.layers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.zenlanor.cma.weather.CityChangeHandler;
import com.zenlanor.cma.weather.newWeather.NewWeatherService;

public class WeatherLayerReceiver extends BroadcastReceiver {
    final LeftScreenWeatherLayer layer;
    IntentFilter intentFilter;

    public WeatherLayerReceiver(LeftScreenWeatherLayer layer) {
        super();
        this.intentFilter = new IntentFilter();
        this.layer = layer;
         // These three action strings must match the senders exactly, because onReceive compares
         // actions with equals.
         intentFilter.addAction("action_get_weather_scuess");
         intentFilter.addAction("action_changed_temperature_type");
         intentFilter.addAction("com.zenlanor.cma.weather.toCityChanged");
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        if (intent.getAction().equals("action_get_weather_scuess")) {
            this.layer.bindWeatherInfo(NewWeatherService.latestWeather);
        }else if(intent.getAction().equals("action_changed_temperature_type")){
        	 this.layer.bindWeatherInfo(NewWeatherService.latestWeather);
        }else if(intent.getAction().equals("com.zenlanor.cma.weather.toCityChanged")) {
            // The layer's context is used rather than the context passed to onReceive.
            CityChangeHandler.handleCityChanged(this.layer.getContext());
        } 
    }
}
