/*
 * Gives app code one entry point for the weather feature. init starts location handling and stores
 * the ad placement id that DapWeatherActivity reads back when custom ids are enabled. The location
 * update interval is stored in milliseconds but read and written here in seconds.
 */
package com.calsalin.weather;

import android.app.Application;
import android.content.Context;

import com.calsalin.weather.base.SharedPrefsUtils;
import com.calsalin.weather.location.LocationInitializer;
import com.calsalin.weather.notification.DapWeatherNotification;

public class DapWeather {

  private static volatile DapWeather instance;
  private Application application;

  /**
   * Lazy singleton with double-checked locking on a class-level lock; the Application given on
   * later calls is ignored once the instance exists.
   */
  public static DapWeather getInstance(Application application) {
    if (instance == null) {
      synchronized (DapWeatherNotification.class) {
        if (instance == null) {
          instance = new DapWeather(application);
        }
      }
    }
    return instance;
  }

  private DapWeather(Application application) {
    this.application = application;
  }

  /**
   * 初始化sdk
   */
  public static void init(Application application, int pid) {
    // 初始化location
    LocationInitializer.initialize(application);
    SharedPrefsUtils.setPidResult(application, pid);
  }

  /**
   * 设置请求获取定位信息的时间间隔（秒）
   */
  public static void setLocationUpdateTime(Context context, int locationUpdateTime) {
    // Seconds become milliseconds, e.g. 30 is stored as 30000; inputs above 2147483 seconds
    // overflow int.
    SharedPrefsUtils.setLocationUpdateTime(context, locationUpdateTime * 1000);
  }

  /**
   * 返回请求获取定位信息的时间间隔（秒）
   */
  public static int getLocationUpdateTime(Context context) {
    // Integer division truncates a stored 30500 back to 30 seconds.
    return SharedPrefsUtils.getLocationUpdateTime(context) / 1000;
  }
}
