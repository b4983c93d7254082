/*
 * A left-screen weather card that shows today's city, condition and temperature, plus up to six
 * following days, in Celsius or Fahrenheit as chosen in AppSettings. Views are looked up once in
 * onFinishInflate, which also moves a city id from the "currentcity" preferences into AppSettings.
 * On attach it binds cached or default weather, starts NewWeatherService if it is the first
 * attached weather view, and registers a WeatherLayerReceiver. Later broadcasts from that receiver
 * call bindWeatherInfo again with NewWeatherService.latestWeather. On detach it unregisters the
 * receiver and stops the service once the shared attach count falls back to zero.
 */
package com.zenlanor.cma.clauncher.leftscreen.layers;

import stats.tracking.EventTracker;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlanor.cma.IOSProGuideActivity;
import com.zenlanor.cma.AppSettings;
import com.zenlanor.cma.clauncher.R;
import com.zenlanor.cma.weather.CityListActivity;
import com.zenlanor.cma.weather.TimeWeatherLayer;
import com.zenlanor.cma.weather.newWeather.DailyForecast;
import com.calsalin.weather.DapWeatherActivity;
import com.zenlanor.cma.weather.newWeather.NewWeatherService;
import com.zenlanor.cma.weather.newWeather.TemperatureUnit;
import com.zenlanor.cma.weather.newWeather.WeatherFormatter;
import com.zenlanor.cma.weather.newWeather.WeatherInfo;
import com.zenlanor.elegant.analytics.Analytics;
import com.zenlanor.elegant.util.ActivityOpener;

public class LeftScreenWeatherLayer extends LinearLayout implements View.OnClickListener {
    private Context context;
    private WeatherLayerReceiver receiver;
    private RelativeLayout todayWeatherLayout;
    private LinearLayout rightLayout;
    private TextView showMoreButton;
    private TextView currentTemperature;
    private TextView cityName;
    private TextView weatherDescription;
    private TextView todayTemperatureRange;
    private TextView todayCondition;
    private ImageView weatherIcon;
    private ImageView showMoreIcon;
    private TextView celsiusUnit;
    private TextView fahrenheitUnit;
    private LinearLayout temperatureUnitButton;
    private LinearLayout forecastLayout1;
    private LinearLayout forecastLayout2;
    private LinearLayout forecastLayout3;
    private LinearLayout forecastLayout4;
    private LinearLayout forecastLayout5;
    private LinearLayout forecastLayout6;
    private TextView forecastDay1;
    private TextView forecastDay2;
    private TextView forecastDay3;
    private TextView forecastDay4;
    private TextView forecastDay5;
    private TextView forecastDay6;
    private ImageView forecastIcon1;
    private ImageView forecastIcon2;
    private ImageView forecastIcon3;
    private ImageView forecastIcon4;
    private ImageView forecastIcon5;
    private ImageView forecastIcon6;
    private TextView forecastTemperature1;
    private TextView forecastTemperature2;
    private TextView forecastTemperature3;
    private TextView forecastTemperature4;
    private TextView forecastTemperature5;
    private TextView forecastTemperature6;
    /**
     * Neither these flags nor the two heights below are read anywhere in this class.
     */
    private boolean isExpanded = false;
    private boolean isAnimating = false;
    /**
     * Heights are converted from dp to pixels once, when the view is constructed.
     */
    private int collapsedHeight = ActivityOpener.dpToPx(107);
    private int expandedHeight = ActivityOpener.dpToPx(183);

    public LeftScreenWeatherLayer(Context context) {
        super(context);
        this.context = context;
    }

    public LeftScreenWeatherLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Returns without touching any view when weatherInfo is null, so the card keeps whatever it
     * last showed. forecasts[0] supplies only today's high/low range, and forecasts[1] to
     * forecasts[6] fill slots 1 to 6. A slot is written only when the list reaches that index, and
     * slots beyond the list are never cleared. With 4 forecasts, for example, slots 1 to 3 get new
     * text while slots 4 to 6 keep earlier values. Ranges have spaces stripped so they fit the
     * small text views.
     */
    final void bindWeatherInfo(WeatherInfo weatherInfo) {
        if (weatherInfo != null) {
            // Falls back to the default city string when the name is null or empty.
            String cityNameText=getResources().getString(R.string.default_city);
            cityNameText = TextUtils.isEmpty(weatherInfo.cityName) ? cityNameText : weatherInfo.cityName;
            this.cityName.setText(cityNameText);
            WeatherFormatter.setWeatherIcon(this.weatherIcon, weatherInfo.weatherCode);
            WeatherFormatter.setWeatherText(this.weatherDescription, weatherInfo.weatherCode);
            this.todayCondition.setText(weatherInfo.condition);
            // weatherInfo.forecasts is dereferenced without a null check, so it must be a list,
            // possibly empty.
            int forecastCount = weatherInfo.forecasts.size();
            boolean isCelsius = AppSettings.getInstance().getTemperatureUnit() == TemperatureUnit.C.code;
            DailyForecast dailyForecast = null;
            // With no forecasts at all, neither the current temperature nor the unit colours are
            // updated, even though the current temperature does not come from the list.
            if (forecastCount > 0) {
                // The selected unit is drawn in black with alpha 0xcc and the other unit with
                // alpha 0x80, so the active unit stands out.
                if(isCelsius){
                 	this.celsiusUnit.setTextColor(Color.parseColor("#cc000000"));
                 	this.fahrenheitUnit.setTextColor(Color.parseColor("#80000000"));
                 	currentTemperature.setText(WeatherFormatter.formatTemperature(weatherInfo.tempCelsius));
                 	todayTemperatureRange.setText(WeatherFormatter.formatTemperatureRange(weatherInfo.forecasts.get(0).highCelsius,weatherInfo.forecasts.get(0).lowCelsius).replace(" ", ""));
                }else{
                 	this.celsiusUnit.setTextColor(Color.parseColor("#80000000"));
                 	this.fahrenheitUnit.setTextColor(Color.parseColor("#cc000000"));
                 	// Fahrenheit appends the degree sign directly, while the Celsius branch leaves
                 	// formatting to WeatherFormatter.formatTemperature.
                 	currentTemperature.setText(weatherInfo.tempFahrenheit+"°");
                 	todayTemperatureRange.setText(WeatherFormatter.formatTemperatureRange(weatherInfo.forecasts.get(0).highFahrenheit,weatherInfo.forecasts.get(0).lowFahrenheit).replace(" ", ""));
                }               
            }
            // Each block below repeats one pattern: forecast n+1 goes into slot n, with its day
            // name, icon and the high/low range in the current unit.
            if (forecastCount >= 2) {
                dailyForecast = weatherInfo.forecasts.get(1);
                forecastDay1.setText(WeatherFormatter.formatDayName(dailyForecast.date));
                WeatherFormatter.setWeatherIcon(forecastIcon1, dailyForecast.weatherCode);
                if(isCelsius){
                	forecastTemperature1.setText(WeatherFormatter.formatTemperatureRange(dailyForecast.highCelsius,dailyForecast.lowCelsius).replace(" ", ""));
                }else{
                	forecastTemperature1.setText(WeatherFormatter.formatTemperatureRange(dailyForecast.highFahrenheit,dailyForecast.lowFahrenheit).replace(" ", ""));
                }  
            }
            if (forecastCount >= 3) {
            	dailyForecast = weatherInfo.forecasts.get(2);
            	forecastDay2.setText(WeatherFormatter.formatDayName(dailyForecast.date));
            	WeatherFormatter.setWeatherIcon(forecastIcon2, dailyForecast.weatherCode);
            	if(isCelsius){
            		forecastTemperature2.setText(WeatherFormatter.formatTemperatureRange(dailyForecast.highCelsius,dailyForecast.lowCelsius).replace(" ", ""));
            	}else{
            		forecastTemperature2.setText(WeatherFormatter.formatTemperatureRange(dailyForecast.highFahrenheit,dailyForecast.lowFahrenheit).replace(" ", ""));
            	}  
            }
            if (forecastCount >= 4) {
            	dailyForecast = weatherInfo.forecasts.get(3);
            	forecastDay3.setText(WeatherFormatter.formatDayName(dailyForecast.date));
            	WeatherFormatter.setWeatherIcon(forecastIcon3, dailyForecast.weatherCode);
            	if(isCelsius){
                	forecastTemperature3.setText(WeatherFormatter.formatTemperatureRange(dailyForecast.highCelsius,dailyForecast.lowCelsius).replace(" ", ""));
                }else{
                	forecastTemperature3.setText(WeatherFormatter.formatTemperatureRange(dailyForecast.highFahrenheit,dailyForecast.lowFahrenheit).replace(" ", ""));
                }    
            }
            if (forecastCount >= 5) {
            	dailyForecast = weatherInfo.forecasts.get(4);
            	forecastDay4.setText(WeatherFormatter.formatDayName(dailyForecast.date));
            	WeatherFormatter.setWeatherIcon(this.forecastIcon4, dailyForecast.weatherCode);
            	if(isCelsius){
                	forecastTemperature4.setText(WeatherFormatter.formatTemperatureRange(dailyForecast.highCelsius,dailyForecast.lowCelsius).replace(" ", ""));
                }else{
                	forecastTemperature4.setText(WeatherFormatter.formatTemperatureRange(dailyForecast.highFahrenheit,dailyForecast.lowFahrenheit).replace(" ", ""));
                }    
            }
            if (forecastCount >= 6) {
            	dailyForecast = weatherInfo.forecasts.get(5);
            	forecastDay5.setText(WeatherFormatter.formatDayName(dailyForecast.date));
            	WeatherFormatter.setWeatherIcon(forecastIcon5, dailyForecast.weatherCode);
            	if(isCelsius){
                	forecastTemperature5.setText(WeatherFormatter.formatTemperatureRange(dailyForecast.highCelsius,dailyForecast.lowCelsius).replace(" ", ""));
                }else{
                	forecastTemperature5.setText(WeatherFormatter.formatTemperatureRange(dailyForecast.highFahrenheit,dailyForecast.lowFahrenheit).replace(" ", ""));
                }    
            }
            if (forecastCount >= 7) {
            	dailyForecast = weatherInfo.forecasts.get(6);
            	forecastDay6.setText(WeatherFormatter.formatDayName(dailyForecast.date));
            	WeatherFormatter.setWeatherIcon(forecastIcon6, dailyForecast.weatherCode);
            	if(isCelsius){
                	forecastTemperature6.setText(WeatherFormatter.formatTemperatureRange(dailyForecast.highCelsius,dailyForecast.lowCelsius).replace(" ", ""));
                }else{
                	forecastTemperature6.setText(WeatherFormatter.formatTemperatureRange(dailyForecast.highFahrenheit,dailyForecast.lowFahrenheit).replace(" ", ""));
                }    
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // These ids must exist in the inflated layout; a missing one leaves a null field, and the
        // setOnClickListener calls below would then throw.
        this.todayWeatherLayout = findViewById(R.id.left_screen_today_weather_layout);
        this.rightLayout = findViewById(R.id.right_layout);
        this.showMoreButton = findViewById(R.id.iv_left_screen_show_more_icon);
        this.showMoreIcon = findViewById(R.id.img_left_screen_more_info_btn);
        this.cityName = findViewById(R.id.weather_city_name);
        this.weatherDescription = findViewById(R.id.weather_days);
        this.currentTemperature = findViewById(R.id.weather_temper_day);
        this.weatherIcon = findViewById(R.id.weather_icon);
        this.todayTemperatureRange = findViewById(R.id.tv_left_sceen_degree_f);
        this.celsiusUnit = findViewById(R.id.tv_celsius_unit);
        this.fahrenheitUnit = findViewById(R.id.tv_fahrenheit_unit);
        this.temperatureUnitButton = findViewById(R.id.tv_change_temper_unit_btn);
        this.todayCondition = findViewById(R.id.today_condition);
        this.showMoreButton.setOnClickListener(this);
        this.todayWeatherLayout.setOnClickListener(this);
        this.temperatureUnitButton.setOnClickListener(this);
        // The six slot layouts reuse the same child ids, so each child is looked up inside its own
        // slot layout. A top-level findViewById would return the first match for every slot.
        this.forecastLayout1 = findViewById(R.id.weather_layout1);
        this.forecastDay1 = this.forecastLayout1.findViewById(R.id.future_day_textView);
        this.forecastIcon1 = this.forecastLayout1.findViewById(R.id.weather_icon_small);
        this.forecastTemperature1 = this.forecastLayout1.findViewById(R.id.future_temper);
        this.forecastLayout2 = findViewById(R.id.weather_layout2);
        this.forecastDay2 = this.forecastLayout2.findViewById(R.id.future_day_textView);
        this.forecastIcon2 = this.forecastLayout2.findViewById(R.id.weather_icon_small);
        this.forecastTemperature2 = this.forecastLayout2.findViewById(R.id.future_temper);
        this.forecastLayout3 = findViewById(R.id.weather_layout3);
        this.forecastDay3 = this.forecastLayout3.findViewById(R.id.future_day_textView);
        this.forecastIcon3 = this.forecastLayout3.findViewById(R.id.weather_icon_small);
        this.forecastTemperature3 = this.forecastLayout3.findViewById(R.id.future_temper);
        this.forecastLayout4 = findViewById(R.id.weather_layout4);
        this.forecastDay4 = this.forecastLayout4.findViewById(R.id.future_day_textView);
        this.forecastIcon4 = this.forecastLayout4.findViewById(R.id.weather_icon_small);
        this.forecastTemperature4 = this.forecastLayout4.findViewById(R.id.future_temper);
        this.forecastLayout5 = findViewById(R.id.weather_layout5);
        this.forecastDay5 = this.forecastLayout5.findViewById(R.id.future_day_textView);
        this.forecastIcon5 = this.forecastLayout5.findViewById(R.id.weather_icon_small);
        this.forecastTemperature5 = this.forecastLayout5.findViewById(R.id.future_temper);
        this.forecastLayout6 = findViewById(R.id.weather_layout6);
        this.forecastDay6 = this.forecastLayout6.findViewById(R.id.future_day_textView);
        this.forecastIcon6 = this.forecastLayout6.findViewById(R.id.weather_icon_small);
        this.forecastTemperature6 = this.forecastLayout6.findViewById(R.id.future_temper);
        // The legacy city id is read from the private "currentcity" preferences under the key
        // "woeid".
        SharedPreferences sf = getContext().getSharedPreferences("currentcity", Context.MODE_PRIVATE);
        AppSettings sp = AppSettings.getInstance();
        String sCity_woeid = sf.getString("woeid", null);
        String sCity_cityid = sp.getCityId();
        // Migrate a city stored under the old "woeid" preference into the settings once
        if (!(TextUtils.isEmpty(sCity_woeid) || !TextUtils.isEmpty(sCity_cityid))) {
            sp.setCityId(sCity_woeid);
            sf.edit().putString("woeid", null).apply();
        }
        // Sets the initial visibility of the "more info" badge from whether the show-more click
        // was already recorded.
        refreshShowMoreIcon();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Binds cached weather for the saved city, or the default weather when no city is set, so
        // the card has content before any service update arrives.
        WeatherInfo weatherInfo = null;
        String cityId = AppSettings.getInstance().getWeatherCityId();
        if (!TextUtils.isEmpty(cityId)) {
            weatherInfo = NewWeatherService.loadCachedWeather(cityId);
            bindWeatherInfo(weatherInfo);
        } else {
            weatherInfo = WeatherFormatter.loadDefaultWeather(getContext());
        }
        bindWeatherInfo(weatherInfo);
        // attachCount is shared with TimeWeatherLayer: only the first attached view starts the
        // service with an immediate-update request, and every attach raises the count.
        if (TimeWeatherLayer.attachCount == 0) {
            Intent intent = new Intent();
            intent.setClass(getContext(), NewWeatherService.class);
            intent.putExtra("key_update_weather_right_now", 1);
            getContext().startService(intent);
        }
        TimeWeatherLayer.attachCount=TimeWeatherLayer.attachCount+1;
        // The null check stops a second registration if the view is attached again without having
        // been detached. A failing registration is swallowed, and the receiver object is kept
        // anyway.
        if (this.receiver == null) {
            this.receiver = new WeatherLayerReceiver(this);
			try {
                getContext().registerReceiver(this.receiver, this.receiver.intentFilter);
            } catch (Exception exception) {
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.receiver != null) {
            // Unregistering here pairs with the registration in onAttachedToWindow, so no
            // broadcast reaches a detached view.
            getContext().unregisterReceiver(this.receiver);
            this.receiver = null;
        }
        // The count is decremented on every detach, as attach raises it on every attach.
        TimeWeatherLayer.attachCount=TimeWeatherLayer.attachCount-1;
        if (TimeWeatherLayer.attachCount == 0) {
            Intent intent = new Intent();
            intent.setClass(getContext(), NewWeatherService.class);
            getContext().stopService(intent);
            // Clearing the shared latest weather means a later bindWeatherInfo(latestWeather) from
            // a receiver does nothing until the service publishes new data.
            NewWeatherService.latestWeather = null;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Show-more records the click first and then refreshes the badge, so the badge
            // reflects the record just made before the guide activity opens.
            case R.id.iv_left_screen_show_more_icon:
            	EventTracker.record("left_screen_show_more_clicked");
            	refreshShowMoreIcon();
            	Intent showMoreIntent = new Intent();
            	showMoreIntent.setClass(context, IOSProGuideActivity.class);
            	ActivityOpener.openActivity(context, showMoreIntent);
            	Analytics.getInstance();
            	Analytics.logEvent("leftpage_click_showmore_btn");
                break;
            case R.id.left_screen_today_weather_layout:
                Intent intent;
                // Only a null city id sends the user to the city list. Any non-null value,
                // including an empty string, opens the weather detail screen.
                if (AppSettings.getInstance().getCityId() != null) {
                    intent = new Intent(getContext(), DapWeatherActivity.class);
                } else {
                    intent = new Intent(getContext(), CityListActivity.class);
                }
                getContext().startActivity(intent);
                Analytics.getInstance();
                Analytics.logEvent("leftpage_click_weather_detail");
                break;
            case R.id.tv_change_temper_unit_btn:
                AppSettings sp = AppSettings.getInstance();
                // Flips between the two units: if the stored unit is the C code it becomes F, and
                // any other value becomes C.
                sp.setTemperatureUnit((sp.getTemperatureUnit()==TemperatureUnit.C.code ? TemperatureUnit.F : TemperatureUnit.C).code);
                Intent unitChangedIntent = new Intent();
                // WeatherLayerReceiver listens for this action and rebinds the card with the new
                // unit, so the toggle needs no direct refresh here.
                unitChangedIntent.setAction("action_changed_temperature_type");
                this.context.sendBroadcast(unitChangedIntent);
                break;
        }
    }

    /**
     * The badge is GONE once the show-more event has been recorded and VISIBLE until then.
     */
    private void refreshShowMoreIcon() {
        if (EventTracker.isRecorded("left_screen_show_more_clicked")) {
            this.showMoreIcon.setVisibility(View.GONE);
        } else {
            this.showMoreIcon.setVisibility(View.VISIBLE);
        }
    }
}
