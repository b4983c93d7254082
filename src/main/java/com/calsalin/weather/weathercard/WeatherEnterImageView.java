/*
 * Image view whose three constructors all route through setup, which stores the context, sets the
 * weather_enter_iv drawable as the background and installs an EnterClickListener built with this
 * view. Every inflation path therefore gets the same look and click handling.
 */
package com.calsalin.weather.weathercard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.calsalin.weather.R;

public class WeatherEnterImageView extends ImageView
{
  Context context;

  public WeatherEnterImageView(Context context)
  {
    super(context);
    setup(context);
  }

  public WeatherEnterImageView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    setup(context);
  }

  public WeatherEnterImageView(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    setup(context);
  }

  private void setup(Context context)
  {
    this.context = context;
    setBackgroundResource(R.drawable.weather_enter_iv);
    setOnClickListener(new EnterClickListener(this));
  }
}
