/*
 * Binds a list of ForecastsDailyForecasts to forecast rows. The list is held by reference and
 * positions index straight into it. getView fills a recycled or newly inflated row with the
 * weekday, a colour-square icon and the high/low text.
 */
package com.calsalin.weather.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calsalin.weather.R;
import com.calsalin.weather.base.DisplayUtils;
import com.calsalin.weather.bean.forecasts.ForecastsDailyForecasts;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The forecast days of the weather page: each day's name, icon and high/low, in °C or °F as the
 * page's toggle says.
 */
public class ForecastAdapter extends BaseAdapter {

    private final Context context;
    private final List<ForecastsDailyForecasts> days;

    public ForecastAdapter(Context context, List<ForecastsDailyForecasts> days) {
        this.context = context;
        this.days = days;
    }

    @Override
    public int getCount() {
        return days.size();
    }

    @Override
    public Object getItem(int position) {
        return days.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Rows have no stable ids; the position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the row the list hands back, and inflates only when there is none to recycle.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.dap_weather_forecast_item, parent, false);
        // The date is in seconds, so it is multiplied by 1000 for Date. For a high of 21.6 and a
        // low of 12.4, the temperature text reads 22°/12° in °C and 72°/54° in °F.
        ForecastsDailyForecasts day = days.get(position);
        ((TextView) view.findViewById(R.id.dap_weather_forecast_day_tv)).setText(
                new SimpleDateFormat("EEE", Locale.getDefault()).format(new Date(day.getEpochDate() * 1000)));
        ((ImageView) view.findViewById(R.id.dap_weather_forecast_icon_iv)).setImageBitmap(
                DisplayUtils.getWeatherIcon(context, day.getDay().getIcon()));
        ((TextView) view.findViewById(R.id.dap_weather_forecast_temp_tv)).setText(
                DisplayUtils.range(context, day));
        return view;
    }
}
