/*
 * Weather screen that shows the current conditions and a short daily forecast for the stored
 * latitude and longitude, with a native ad card. loadWeather asks WeatherApiClient for online data
 * when the network is up and otherwise, or when starting the request throws, reads the last saved
 * data through WeatherDbReader. Either path ends in showCurrentCondition and showForecast, which
 * fill the views bound in onCreate, so onCreate must bind them first. The static helpers act on an
 * activity passed in explicitly and set its fields such as dataSource and loadingDialog. While the
 * screen lives, the floating search window is turned off, and onDestroy writes the earlier flag
 * back.
 */
package com.calsalin.weather;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calsalin.weather.ad.AdManager;
import com.calsalin.weather.adapter.ForecastAdapter;
import com.calsalin.weather.analytics.Analytics;
import com.calsalin.weather.analytics.AnalyticsEvent;
import com.calsalin.weather.api.WeatherApiClient;
import com.calsalin.weather.base.AppConfig;
import com.calsalin.weather.base.DapLogger;
import com.calsalin.weather.base.DisplayUtils;
import com.calsalin.weather.base.SharedPrefsUtils;
import com.calsalin.weather.base.WeatherDbHelper;
import com.calsalin.weather.base.WeatherDbReader;
import com.calsalin.weather.bean.currentconditions.CurrentCondition;
import com.calsalin.weather.bean.currentconditions.CurrentConditionsTemperature;
import com.calsalin.weather.bean.currentconditions.CurrentConditionsTemperatureMetric;
import com.calsalin.weather.bean.currentconditions.CurrentConditionsWind;
import com.calsalin.weather.bean.forecasts.Forecast;
import com.calsalin.weather.bean.forecasts.ForecastsDailyForecasts;
import com.calsalin.weather.bean.locations.Location;
import com.calsalin.weather.dialog.LoadingDialog;
import com.calsalin.weather.floatdisplay.FloatDisplayController;
import com.calsalin.weather.view.MyHorizontalListView;
import com.calsalin.weather.view.MyScrollView;
import com.duapps.ad.DuAdListener;
import com.duapps.ad.DuAdMediaView;
import com.duapps.ad.DuNativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.ArrayList;
import java.util.List;

public class DapWeatherActivity extends Activity implements View.OnClickListener {

  static final String TAG = DapWeatherActivity.class.getSimpleName();

  /**
   * Intent extra key; a non-empty value in onNewIntent makes the screen reload weather and the ad.
   */
  public static String JUMP_THIS_KEY = "junp_this";
  /** db **/
  private SQLiteDatabase database;

  /**
   * Compared against 1074 in showCurrentCondition to decide whether the ad card gets extra
   * margins.
   */
  private int screenWidth;

  TextView cityText;
  /** 温度 **/
  private TextView temperatureText;
  /** 风 **/
  private ImageView windIcon;
  /** windText **/
  private TextView windText;
  private TextView windSpeedText;
  private TextView windGustLineText;
  /** humidity **/
  private TextView humidityText;
  private TextView humidityTitle;
  /** weather text **/
  private TextView weatherText;
  private ImageView weatherIcon;
  private ImageView rainIcon;
  ImageView loadingImage;

  private int screenHeight;

  private MyHorizontalListView forecastList;

  private ObjectAnimator loadingAnimator;

  private RelativeLayout mainLayout;
  /** 大布局和广告的JUMP_URL 点击区域 **/
  private RelativeLayout jumpLayout;

  private LinearLayout marginLayout;

  private MyScrollView scrollView;

  ImageView adCardImage;
  ImageView adIconImage;

  Button changeButton;

  /**
   * Last forecast shown; set in loadLocalWeather when local data is used.
   */
  Forecast forecast;

  /**
   * Where the shown data came from: 1 for the local database (loadLocalWeather), 2 for online data
   * (useOnlineDataSource).
   */
  int dataSource;

  LoadingDialog loadingDialog;

  //ad
  DuNativeAd nativeAd;
  DuAdMediaView mediaView;
  LinearLayout adChoicesContainer;
  TextView adButton;
  RelativeLayout weatherAdLayout;
  TextView adTitle;
  TextView adDesc;
  LinearLayout adSourceJumpLayout;
  /**兼容admob**/
  NativeContentAdView contentAdView;
  NativeAppInstallAdView installAdView;

  AdManager adManager;

  private boolean floatSearchShow;

  /**
   * Most recently shown condition; onClick reads its mobile link, so clicks do nothing until it is
   * set.
   */
  CurrentCondition currentCondition;

  /**
   * Placeholder only: onCreate always replaces it with 11095 or the id stored by DapWeather.init.
   */
  private int pid = 137065;

  private boolean firstLoad = true;
  DuAdListener adListener = new AdListenerImpl(this);

  /**
   * Creates the dialog on first use and reuses it afterwards, so the cancel listener is attached
   * once; each call only swaps the text and shows it again.
   */
  static void showLoadingDialog(DapWeatherActivity activity, String message) {
    if (activity.loadingDialog == null) {
      LoadingDialog dialog = new LoadingDialog(activity);
      dialog.setOnCancelListener(new LoadingCancelListener(activity));
      activity.loadingDialog = dialog;
    }
    activity.loadingDialog.setLoadingText(message);
    activity.loadingDialog.show();
  }

  /**
   * 保存第一个地点的key并按key请求天气
   */
  static void onLocationsLoaded(DapWeatherActivity activity, List<Location> locations) {
    if (locations != null && locations.size() > 0) {
      Location location = locations.get(0);
      if (location != null) {
        String key = location.getKey();
        DapLogger.debug(TAG, "key:" + key);
        if (!TextUtils.isEmpty(key)) {
          SharedPrefsUtils.setLocationKey(activity, key);
          WeatherApiClient.getInstance(activity).loadByLocationKey(key, new LocationKeyCallback(activity, key, location));
        }
      }
    }
  }

  /**
   * Sets the field and returns the same value, so the online path can record its source in one
   * call.
   */
  static int useOnlineDataSource(DapWeatherActivity activity) {
    activity.dataSource = 2;
    return 2;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    //不显示标题栏
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    this.setContentView(R.layout.dap_weahter_layout);


    // If opening fails, database stays null, and loadLocalWeather later hands that null to
    // WeatherDbReader.
    try {
      database = WeatherDbHelper.getInstance(this).getReadableDatabase();
    } catch (Exception e) {
      e.printStackTrace();
    }
    getIntent().getStringExtra(DapWeatherActivity.JUMP_THIS_KEY);

    DapLogger.debug(TAG, "onCreate，直接进入");
    Analytics.logEvent(this, AnalyticsEvent.PAGE_EVENT);

    //屏幕宽高
    screenWidth = DisplayUtils.getScreenWidth(this);
    screenHeight = DisplayUtils.getScreenHeight(this);
    temperatureText = findViewById(R.id.dap_weather_layout_weather_temp_text_tv);
    windIcon = findViewById(R.id.dap_weather_layout_wind_iv);
    windText = findViewById(R.id.dap_weather_layout_wind_text_tv);
    windGustLineText = findViewById(R.id.dap_weather_layout_windgs_text_line_tv);
    windSpeedText = findViewById(R.id.dap_weather_layout_windgs_text_tv);
    humidityText = findViewById(R.id.dap_weather_layout_relativeHumidity_text_tv);
    weatherText = findViewById(R.id.dap_weather_layout_weather_text_tv);

    weatherIcon = findViewById(R.id.dap_weather_layout_weather_icon_iv);
    rainIcon = findViewById(R.id.dap_weather_layout_rain_iv);
    forecastList = findViewById(R.id.dap_weather_layout_weather_listview);
    mainLayout = findViewById(R.id.dap_weather_layout_main_rl);
    humidityTitle = findViewById(R.id.dap_weather_layout_relativeHumidity_titile_tv);

    cityText = findViewById(R.id.dap_weather_layout_city_tv);
    loadingImage = findViewById(R.id.dap_weather_layout_load_iv);
    jumpLayout = findViewById(R.id.dap_weather_layout_jump_rl);
    marginLayout = findViewById(R.id.dap_weather_layout_margin_ll);
    scrollView = findViewById(R.id.dap_weather_layout_sl);

    changeButton = findViewById(R.id.dap_weather_layout_weather_change_btn);

    adButton = findViewById(R.id.dap_weather_ad_btn_tv);
    adTitle = findViewById(R.id.dap_weather_ad_title_tv);
    adDesc = findViewById(R.id.dap_weather_ad_desc_tv);
    adCardImage = findViewById(R.id.dap_weather_ad_card_iv);
    adIconImage = findViewById(R.id.dap_weather_ad_icon_iv);

    adChoicesContainer = findViewById(R.id.card_ad_choices_container);

    mediaView = findViewById(R.id.card_media_view);

    jumpLayout.setOnClickListener(this);
    adSourceJumpLayout = findViewById(R.id.dap_weather_ad_source_jump_ll);
    adSourceJumpLayout.setOnClickListener(this);
    scrollView.setOnTouchListener(new ScrollTouchListener(this));
    changeButton.setOnClickListener(this);
    // The button picture follows the unit flag that showCurrentCondition also reads: true shows
    // weather_c, and the temperature is in Celsius.
    changeButton.setBackgroundResource(SharedPrefsUtils.isChangeShow(this) ? R.drawable.weather_c : R.drawable.weather_f);

    weatherAdLayout = findViewById(R.id.dap_weather_layout_weather_ad);

    DapLogger.debug(TAG, "you set cacheSize is 1");
    adManager = AdManager.getInstance();
    // With custom ids disabled, a fixed id is used; otherwise the id saved by DapWeather.init is
    // used.
    if (!AppConfig.enableCustomPid) {
      pid = 11095;
    } else {
      pid = SharedPrefsUtils.getPidResult(this);
    }
    DapLogger.debug(TAG, "Pid:" + pid);
    // A pid of 0 means no ad is created or loaded, and nativeAd stays null, which onNewIntent
    // checks.
    if (pid != 0) {
      nativeAd = new DuNativeAd(this, pid, 1);
      if (nativeAd != null) {
        nativeAd.setMobulaAdListener(adListener);
        nativeAd.setProcessClickCallback(new ProcessClickCallback(this));
        nativeAd.load();
      }
    }
    // Weather loading starts after the ad request has begun, so both run at the same time.
    loadWeather();
    initFloatSearch();
    this.getSystemService(LOCATION_SERVICE);
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Only a non-empty extra triggers a reload; initFloatSearch runs on every new intent either
    // way.
    String jumpType = intent.getStringExtra(DapWeatherActivity.JUMP_THIS_KEY);
    if (!TextUtils.isEmpty(jumpType)) {
      DapLogger.debug(TAG, "onNewIntent,点击了通知栏");
      Analytics.logEvent(this, AnalyticsEvent.PAGE_EVENT);
      loadWeather();
      if (nativeAd != null) {
        nativeAd.load();
      }
    }
    initFloatSearch();
  }

  /**
   * Saves the current floating-search flag into floatSearchShow before hiding the window, so
   * onDestroy can restore what it was.
   */
  private void initFloatSearch() {
    floatSearchShow = SharedPrefsUtils.isFloatSearchShow(this);
    DapLogger.debug(TAG, "isfloatSearchWindowShow_oncreate:" + floatSearchShow);
    FloatDisplayController.setFloatSerachWindowIsShow(this.getApplicationContext(), false);
  }

  /**
   * Starts the spinner and then loads weather online or from the database. If no latitude or
   * longitude is stored, nothing is loaded and the spinner keeps turning with the city name
   * hidden.
   */
  private void loadWeather() {
    loadingImage.setVisibility(View.VISIBLE);
    cityText.setVisibility(View.GONE);
    // Ends any earlier animator before replacing it; otherwise a second call would leave the old
    // infinite animation running on the same view.
    stopLoadingAnimation();
    // One full turn every 3000 ms, repeated until stopLoadingAnimation ends it.
    loadingAnimator = ObjectAnimator.ofFloat(loadingImage, "rotation", 0, 360);
    loadingAnimator.setDuration(3000);
    loadingAnimator.setRepeatCount(ObjectAnimator.INFINITE);
    loadingAnimator.start();
    String latitude = SharedPrefsUtils.getLatitude(this);
    String longitude = SharedPrefsUtils.getLongitude(this);
    if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
      if (DisplayUtils.isNetworkAvailable(this)) {
        DapLogger.debug(TAG, "有网络，拿线上数据");
        try {

          // The result arrives later through WeatherCallback; the catch below only covers
          // exceptions thrown while starting the request.
          WeatherApiClient.getInstance(this).getWeather(latitude, longitude, new WeatherCallback(this));
        } catch (Exception e) {
          e.printStackTrace();
          DapLogger.error(TAG, "天气加载失败:" + e.getMessage());
          loadingImage.setVisibility(View.GONE);
          Analytics.logEventFailure(this, AnalyticsEvent.PAGE_EVENT, e.getMessage());
          // Starting the request failed, so the last saved data is shown instead.
          loadLocalWeather();
        }
      } else {
        DapLogger.debug(TAG, "没有网络，拿数据库数据");
        loadLocalWeather();
      }
    } else {
      DapLogger.debug(TAG, "经纬度是空");
    }
  }

  /**
   * 停止旋转动画
   */
  final void stopLoadingAnimation() {
    if (loadingAnimator != null && loadingAnimator.isRunning()) {
      loadingAnimator.end();
    }
  }

  /**
   * Shows saved data only when both a current condition and a forecast exist; the city name is
   * handled separately. The localized name is preferred, with the English name as fallback, and
   * the spinner stops only when one of them is non-empty.
   */
  void loadLocalWeather() {
    List<Location> locations = WeatherDbReader.getLocations(this, database);
    List<CurrentCondition> currentConditions = WeatherDbReader.getCurrentConditions(this, database);
    Forecast forecastData = WeatherDbReader.getForecast(this, database);
    CurrentCondition currentCondition = null;
    if (currentConditions != null && currentConditions.size() > 0) {
      currentCondition = currentConditions.get(0);
    } else {
      DapLogger.debug(TAG, "数据库中没有currentCondition数据");
    }
    if (forecastData == null) {
      DapLogger.debug(TAG, "数据库中没有forecastData数据");
    }
    if (forecastData != null && currentCondition != null) {
      this.currentCondition = currentCondition;
      showCurrentCondition(currentCondition, 1);
      this.forecast = forecastData;
      this.dataSource = 1;
      showForecast(forecastData);
    }

    if (locations != null && locations.size() > 0 && locations.get(0) != null) {
      String localizedName = locations.get(0).getLocalizedName();
      if (!TextUtils.isEmpty(localizedName)) {
        cityText.setText(localizedName);
        if (loadingImage != null) {
          loadingImage.setVisibility(View.GONE);
        }
        cityText.setVisibility(View.VISIBLE);
        stopLoadingAnimation();
      } else {
        String englishName = locations.get(0).getEnglishName();
        if (!TextUtils.isEmpty(englishName)) {
          cityText.setText(englishName);
          if (loadingImage != null) {
            loadingImage.setVisibility(View.GONE);
          }
          cityText.setVisibility(View.VISIBLE);
          stopLoadingAnimation();
        }
      }
    }
  }

  /**
   * Keeps array indices 0 to 5 at most. Null entries are skipped but still use up an index, e.g. a
   * 10-day array with index 2 null gives 5 items (0, 1, 3, 4, 5). A null or empty array leaves the
   * current adapter in place.
   */
  final void showForecast(Forecast forecast) {
    if (forecast != null) {
      ForecastsDailyForecasts[] dailyForecastsArray = forecast.getDailyForecasts();
      if (dailyForecastsArray != null && dailyForecastsArray.length > 0) {
        List<ForecastsDailyForecasts> forecastsList = new ArrayList<ForecastsDailyForecasts>();
        for (int i = 0; i < dailyForecastsArray.length; i++) {
          if (dailyForecastsArray[i] != null) {
            if (i > 5) {
              continue;
            }
            forecastsList.add(dailyForecastsArray[i]);
          }
        }
        forecastList.setAdapter(new ForecastAdapter(this, forecastsList));
      }
    }
  }

  /**
   * Logs the data source, then fills the current-condition views and the background. When wind is
   * present, its speed, speed metric and direction are dereferenced without null checks.
   */
  final void showCurrentCondition(CurrentCondition currentCondition, int dataSource) {
    Analytics.logEventSource(this, AnalyticsEvent.PAGE_EVENT, dataSource);
    CurrentConditionsTemperature temperature = currentCondition.getTemperature();
    if (temperature != null) {
      CurrentConditionsTemperatureMetric metric = temperature.getMetric();
      if (metric != null && temperatureText != null) {
        // True shows the rounded metric value; false converts that rounded value to Fahrenheit.
        if (SharedPrefsUtils.isChangeShow(this)) {
          temperatureText.setText(String.valueOf(DisplayUtils.roundTemperature(metric.getValue())) + "°");
        } else {
          temperatureText.setText(String.valueOf(DisplayUtils.toFahrenheit(DisplayUtils.roundTemperature(metric.getValue())) + "°"));
        }
      }
    }
    CurrentConditionsWind wind = currentCondition.getWind();
    if (wind != null) {
      int speed = wind.getSpeed().getMetric().getValue();
      String direction = wind.getDirection().getEnglish();
      windText.setText(direction);
      // The icon is a north-pointing image rotated by the compass direction; duration 0 applies
      // the angle at once.
      windIcon.setImageDrawable(getResources().getDrawable(R.drawable.wind_n));
      windIcon.animate().rotation(DisplayUtils.getWindRotation(direction)).setDuration(0);
      // The metric speed goes through convertSpeed and is labelled mph.
      windSpeedText.setText(String.valueOf(DisplayUtils.convertSpeed(speed)) + "mph");
    }
    humidityText.setText(String.valueOf(currentCondition.getRelativeHumidity()) + "%");
    weatherText.setText(currentCondition.getWeatherText());
    Bitmap bitmap = DisplayUtils.getWeatherIcon(this, currentCondition.getWeatherIcon());
    if (bitmap != null) {
      weatherIcon.setImageBitmap(bitmap);
    }
    // The day or night background comes from the condition's own flag, not from the device clock.
    if (currentCondition.getIsDayTime()) {
      mainLayout.setBackgroundColor(getResources().getColor(R.color.weather_act_day_bg_color));
    } else {
      mainLayout.setBackgroundColor(getResources().getColor(R.color.weather_act_night_bg_color));
    }

    // These labels are hidden until the first condition is shown.
    humidityTitle.setVisibility(View.VISIBLE);
    rainIcon.setVisibility(View.VISIBLE);
    windGustLineText.setVisibility(View.VISIBLE);
    //宽屏时给广告区域加边距
    if (screenWidth >= 1074) {

      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      layoutParams.topMargin = DisplayUtils.dpToPx(DapWeatherActivity.this, 18.0F);
      layoutParams.leftMargin = DisplayUtils.dpToPx(DapWeatherActivity.this, 10.0F);
      layoutParams.rightMargin = DisplayUtils.dpToPx(DapWeatherActivity.this, 10.0F);
      weatherAdLayout.setLayoutParams(layoutParams);
      marginLayout.setVisibility(View.VISIBLE);
    } else {
      marginLayout.setVisibility(View.GONE);
    }
  }

  /**
   * Skips dismissing while the activity is finishing, and does nothing if the dialog was never
   * created.
   */
  protected final void dismissLoading() {
    if (!isFinishing() && loadingDialog != null) {
      loadingDialog.dismiss();
    }
  }

  @Override
  public void onClick(View view) {

    // The main area and the ad source area both open the current condition's mobile link in a
    // browser.
    if (view.getId() == R.id.dap_weather_layout_jump_rl
        || view.getId() == R.id.dap_weather_ad_source_jump_ll) {//大布局跳转
      if (currentCondition == null || TextUtils.isEmpty(currentCondition.getMobileLink())) {
        return;
      } else {
        DapLogger.debug(TAG, "jump_url:" + currentCondition.getMobileLink());
        try {
          DisplayUtils.openBrowser(this, currentCondition.getMobileLink());
          // The page event ends only after the browser opens; if opening throws, a toast is shown
          // instead.
          Analytics.endEvent(this, AnalyticsEvent.PAGE_EVENT);
        } catch (Exception e) {
          e.printStackTrace();
          Toast.makeText(this, getString(R.string.no_browser), Toast.LENGTH_SHORT).show();
        }
      }
    } else if (view.getId() == R.id.dap_weather_layout_weather_change_btn) {
      //temp converter

      runOnUiThread(new ChangeClickRunnable(this));
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Stops the infinite spinner, then writes back the floating-search flag saved in
    // initFloatSearch.
    stopLoadingAnimation();
    DapLogger.debug(TAG, "isfloatSearchWindowShow:" + floatSearchShow);
    FloatDisplayController.setFloatSerachWindowIsShow(this.getApplicationContext(), floatSearchShow);
  }
}
