/*
 * Handles a broadcast as follows. If the broadcast carries a jump type and no cancel flag, it
 * reports a click statistic and opens the weather activity with that jump type. It passes any
 * notification package extra to the notification controller. Then, whatever the intent held, it
 * starts the message service, and it starts the location service unless the location state flag
 * says it is destroyed. The context from the current call is stored in a field, and the later
 * steps of the same call read it from there.
 */
package com.calsalin.weather.reciver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.calsalin.weather.DapWeatherActivity;
import com.calsalin.weather.base.DapLogger;
import com.calsalin.weather.base.SharedPrefsUtils;
import com.calsalin.weather.location.DapWeatherLocationsService;
import com.calsalin.weather.location.LocationServiceState;
import com.calsalin.weather.notification.DapWeatherNotification;
import com.calsalin.weather.notification.NotificationController;
import com.calsalin.weather.service.DapWeatherMsgService;
import com.duapps.ad.stats.ToolStatsCore;

import org.json.JSONException;
import org.json.JSONStringer;

public class HandleBroadCastReciver extends BroadcastReceiver
{
  private static final String TAG = HandleBroadCastReciver.class.getSimpleName();
  private Context context;

  public void onReceive(Context context, Intent intent)
  {
    int cancel;
    this.context = context;
    if (intent != null)
    {
      // A missing cancel extra reads as 0, so only an explicit non-zero value skips the
      // landing-page path.
      cancel = intent.getIntExtra("cancel", 0);
      String jumpType = intent.getStringExtra(DapWeatherActivity.JUMP_THIS_KEY);
      if (!TextUtils.isEmpty(jumpType)&&cancel==0)
      {
        DapLogger.d(TAG, "添加通知栏回调");

        DapWeatherNotification.getInstance(context);

        if (DapWeatherNotification.clickListener != null)
        {
          if (!TextUtils.isEmpty(jumpType))
            Integer.parseInt(jumpType);
        }
        else {
          DapLogger.e(TAG, "weatherlistener onclick is null");
        }
        DapLogger.d("AdStats", "report : tnc");
        try {
          // Builds a single JSON object, for example {"weather":"tnc","tpushtype":"2","ts":...}
          // for jump type "2", where ts is the current time in epoch milliseconds.
          String content=new JSONStringer().object().key("weather").value("tnc").key("tpushtype")
                  .value(jumpType).key("ts").value(System.currentTimeMillis()).endObject().toString();
          // Reported under the behavior category; a JSON failure is only logged, so the activity
          // below still launches.
          ToolStatsCore.getInstance(context.getApplicationContext()).reportEvent("behavior",content,1);
        }
        catch (JSONException e)
        {
          DapLogger.e("AdStats", "reportIconShowEvent失败了:" + e.getMessage());

        }
        Intent i = new Intent(context, DapWeatherActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a receiver context.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The jump type is forwarded under the same key it arrived with, so the activity reads it
        // the same way this receiver did.
        i.putExtra(DapWeatherActivity.JUMP_THIS_KEY, jumpType);
        DapLogger.d(TAG, "启动落地页");
        context.startActivity(i);
      }
      SharedPrefsUtils.getPushCancelTime(this.context);
      if (intent != null) {
        String pkg = intent.getStringExtra("notification_pkg");

        // An absent or empty package name is ignored.
        if (!TextUtils.isEmpty(pkg)){
          NotificationController.getInstance(this.context).handleNotificationPackage(pkg);
        }
      }
    }
    // Runs even when the intent is null, so every broadcast that reaches this receiver restarts
    // the message service.
    try {
    DapLogger.d(TAG, "msgService被关闭了，开启");
      context.startService(new Intent(context, DapWeatherMsgService.class));
      try{
        // The location service is started only while isDestory is false; otherwise only a log line
        // is written.
        if (!LocationServiceState.isDestory){
          DapLogger.d(TAG, "开启locationservice");
          context.startService(new Intent(context, DapWeatherLocationsService.class));
        }
        else{
          DapLogger.d(TAG, "Service在运行");
        }

      }
      catch(Exception e)
      {
        e.printStackTrace();
        DapLogger.e(TAG, e.getMessage().toString());
      }

    }catch (Exception e){
      e.printStackTrace();
    }

  }
}
