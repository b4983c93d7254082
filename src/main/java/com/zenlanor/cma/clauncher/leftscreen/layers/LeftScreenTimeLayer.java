/*
 * Left-screen clock and date panel. Each of the four time digits is drawn by a pair of ImageViews:
 * the visible one shows the current digit, and on a change the hidden one is loaded with the new
 * digit and slid in while the old one slides out, after which the two swap roles. updateTime
 * splits the hour and minute into digits, redraws only the ones that changed and staggers their
 * flips; a broadcast receiver registered while attached reacts to time ticks and clock changes.
 * updateDate writes a localized weekday and month line, and taps open the alarm or a calendar app.
 */
package com.zenlanor.cma.clauncher.leftscreen.layers;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.provider.AlarmClock;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlanor.cma.clauncher.R;

import java.util.Calendar;
import java.util.List;

public class LeftScreenTimeLayer extends LinearLayout implements OnClickListener {

    /**
     * Length of one flip animation in milliseconds.
     */
    private final int flipDuration = 400;
    private final int tickDelay = 100;
    private final int stepDelay = 250;

    /**
     * -1 matches no real digit, so the first updateTime redraws every digit.
     */
    private int hourTensDigit = -1;
    private int hourOnesDigit = -1;

    private int minuteTensDigit = -1;
    private int minuteOnesDigit = -1;

    private ImageView hourTensView;
    private ImageView hourOnesView;
    private ImageView minuteTensView;
    private ImageView minuteOnesView;
    private ImageView hourTensFlipView;
    private ImageView hourOnesFlipView;
    private ImageView minuteTensFlipView;
    private ImageView minuteOnesFlipView;
    private ImageView separatorView;

    private TextView dateText;

    private Context context;
    /**
     * The date text's original left padding, kept so updateTime can shift the text and restore it.
     */
    private int basePaddingLeft;

    public LeftScreenTimeLayer(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        dateText = findViewById(R.id.left_screen_layer_time_date);
        // Captured before updateTime, which changes this padding.
        basePaddingLeft = dateText.getPaddingLeft();

        hourTensView = findViewById(R.id.left_screen_layer_time_hour_tens);
        hourTensFlipView = findViewById(R.id.left_screen_layer_time_hour_tens_flip);

        hourOnesView = findViewById(R.id.left_screen_layer_time_hour_ones);
        hourOnesFlipView = findViewById(R.id.left_screen_layer_time_hour_ones_flip);

        minuteTensView = findViewById(R.id.left_screen_layer_time_minute_tens);
        minuteTensFlipView = findViewById(R.id.left_screen_layer_time_minute_tens_flip);

        minuteOnesView = findViewById(R.id.left_screen_layer_time_minute_ones);
        minuteOnesFlipView = findViewById(R.id.left_screen_layer_time_minute_ones_flip);

        separatorView = findViewById(R.id.left_screen_layer_time_separator);

        final Calendar calendar = Calendar.getInstance();
        // Draws the current time without animation so the panel is correct before the first tick
        // arrives.
        updateTime(calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE), false, 0);

        updateDate();

        //闹钟
        findViewById(R.id.left_screen_layer_time_alert_img).setOnClickListener(
                this);
        //日历
        dateText.setOnClickListener(this);

    }

    public final void updateDate() {
        final Calendar calendar = Calendar.getInstance();

        // Calendar.MONTH is zero-based, so January's 0 becomes 1 for the switch below.
        final int month = calendar.get(Calendar.MONTH) + 1;
        final int day = calendar.get(Calendar.DAY_OF_MONTH);
        final int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        Resources res = getResources();
        // Sunday is also the fallback if the weekday matches none of the cases.
        String weekday = res.getString(R.string.left_screen_weekday_sunday);
        switch (dayOfWeek) {
            case Calendar.MONDAY:
                weekday = res.getString(R.string.left_screen_weekday_monday);
                break;
            case Calendar.TUESDAY:
                weekday = res.getString(R.string.left_screen_weekday_tuesday);
                break;
            case Calendar.WEDNESDAY:
                weekday = res.getString(R.string.left_screen_weekday_wednesday);
                break;
            case Calendar.THURSDAY:
                weekday = res.getString(R.string.left_screen_weekday_thursday);
                break;
            case Calendar.FRIDAY:
                weekday = res.getString(R.string.left_screen_weekday_friday);
                break;
            case Calendar.SATURDAY:
                weekday = res.getString(R.string.left_screen_weekday_saturday);
                break;
            case Calendar.SUNDAY:
                weekday = res.getString(R.string.left_screen_weekday_sunday);
                break;
        }
        String monthName = res.getString(R.string.left_screen_month_january);
        switch (month) {
            case 1:
                monthName = res.getString(R.string.left_screen_month_january);
                break;
            case 2:
                monthName = res.getString(R.string.left_screen_month_february);
                break;
            case 3:
                monthName = res.getString(R.string.left_screen_month_march);
                break;
            case 4:
                monthName = res.getString(R.string.left_screen_month_april);
                break;
            case 5:
                monthName = res.getString(R.string.left_screen_month_may);
                break;
            case 6:
                monthName = res.getString(R.string.left_screen_month_june);
                break;
            case 7:
                monthName = res.getString(R.string.left_screen_month_july);
                break;
            case 8:
                monthName = res.getString(R.string.left_screen_month_august);
                break;
            case 9:
                monthName = res.getString(R.string.left_screen_month_september);
                break;
            case 10:
                monthName = res.getString(R.string.left_screen_month_october);
                break;
            case 11:
                monthName = res.getString(R.string.left_screen_month_november);
                break;
            case 12:
                monthName = res.getString(R.string.left_screen_month_december);
                break;
        }
        // The format resource receives the weekday, the month name and the day of month, in that
        // order.
        String dateContent = res.getString(R.string.left_screen_date_format, weekday, monthName, day);
        dateText.setText(dateContent);
    }

    private BroadcastReceiver timeReceiver = null;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The null check keeps a reattach from registering a second receiver; onDetachedFromWindow
        // unregisters and clears it so the next attach registers anew.
        if (timeReceiver == null) {
            timeReceiver = new TimeTickReceiver(this);
            final IntentFilter filter = new IntentFilter();
            // TIME_TICK arrives once a minute and is only delivered to receivers registered at run
            // time; the other two actions cover manual clock and time-zone changes.
            filter.addAction(Intent.ACTION_TIME_TICK);
            filter.addAction(Intent.ACTION_TIME_CHANGED);
            filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
            try {
                // Any failure, including an Error, is swallowed, leaving the clock showing the
                // time drawn at inflation with no further updates.
                context.registerReceiver(timeReceiver, filter);
            } catch (Exception e) {

            } catch (java.lang.Error e) {

            }
        }
    }

    /**
     * Maps a digit 0-9 to its drawable; any other value, including negatives, falls back to the
     * zero image.
     */
    private static int getDigitImageRes(int digt) {
        switch (digt) {
            case 1:
                return R.drawable.clock_hand_1;
            case 2:
                return R.drawable.clock_hand_2;
            case 3:
                return R.drawable.clock_hand_3;
            case 4:
                return R.drawable.clock_hand_4;
            case 5:
                return R.drawable.clock_hand_5;
            case 6:
                return R.drawable.clock_hand_6;
            case 7:
                return R.drawable.clock_hand_7;
            case 8:
                return R.drawable.clock_hand_8;
            case 9:
                return R.drawable.clock_hand_9;
            default:
                return R.drawable.clock_hand_0;
        }
    }

    private void flipDigit(ImageView current, ImageView flipView, int newValue,
                           boolean animate, long startDelay) {
        // The pair alternates roles, so whichever view is currently hidden becomes the flip view
        // for this change.
        if (current.getVisibility() != View.VISIBLE) {
            ImageView temp = current;
            current = flipView;
            flipView = temp;
        }

        if (!animate) {
            // Without animation the visible view is simply repainted and the pair keeps its roles.
            current.setImageResource(newValue);
        } else {
            try {
                flipView.setImageResource(newValue);
            } catch (java.lang.OutOfMemoryError err) {

            }

            // Clearing both first stops any flip still in progress on this pair before the new
            // animations start.
            flipView.clearAnimation();
            current.clearAnimation();

            AnimationSet animationOut = new AnimationSet(true);
            // The outgoing digit moves down by its own height while fading out.
            TranslateAnimation translateOut = new TranslateAnimation(
                    TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 1.00f);
            AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);

            translateOut
                    .setAnimationListener(new FlipEndListener(this, current));
            animationOut.setInterpolator(new AccelerateDecelerateInterpolator());
            animationOut.addAnimation(fadeOut);
            animationOut.addAnimation(translateOut);
            animationOut.setStartOffset(startDelay);
            animationOut.setFillAfter(false);
            animationOut.setDuration(flipDuration);

            // The incoming digit starts one height above and slides down into place, with the same
            // delay and duration as the outgoing one.
            TranslateAnimation translate = new TranslateAnimation(
                    TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0.00f,
                    TranslateAnimation.RELATIVE_TO_SELF, -1.0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0.00f);

            translate.setStartOffset(startDelay);
            translate.setFillAfter(false);
            translate.setDuration(flipDuration);
            translate.setInterpolator(new FlipInterpolator(this));
            translate.setAnimationListener(new FlipInListener(this, flipView));
            flipView.startAnimation(translate);

            current.startAnimation(animationOut);

            // Visibility is swapped as soon as the animations are started, and the roles for the
            // next change follow from it.
            current.setVisibility(View.INVISIBLE);
            flipView.setVisibility(View.VISIBLE);
        }

    }

    final void updateTime(int hour, int minute, boolean animate, int delay) {
        // In 12-hour mode hour 0 becomes 12 and hours 13 to 23 lose 12, so 15:07 shows as 3:07
        // with hour digits 0 and 3.
        if (!DateFormat.is24HourFormat(getContext())) {
            if (hour == 0) {
                hour += 12;
            } else if (hour > 12) {
                hour -= 12;
            }
        }
        final int hourTensNumber = hour / 10;
        final int hourOnesNumber = hour % 10;

        final int minuteTensNumber = minute / 10;
        final int minuteOnesNumber = minute % 10;

        long startDelay = 0;
        // Animation needs both the animate flag and a positive delay; otherwise every changed
        // digit is repainted at once.
        final boolean flipped = animate && delay > 0;

        // Only changed digits are redrawn, and each changed one pushes later flips back by delay,
        // so they run left to right: from 09:59 to 10:00 with delay 250, the four flips start at
        // 0, 250, 500 and 750 ms.
        if (hourTensNumber != hourTensDigit) {
            hourTensDigit = hourTensNumber;
            flipDigit(hourTensView, hourTensFlipView,
                    getDigitImageRes(hourTensDigit), flipped, 0);
            startDelay += delay;
        }

        if (hourOnesNumber != hourOnesDigit) {
            hourOnesDigit = hourOnesNumber;
            if (!flipped) {
                flipDigit(hourOnesView, hourOnesFlipView,
                        getDigitImageRes(hourOnesDigit), false, 0);
            } else {
                flipDigit(hourOnesView, hourOnesFlipView,
                        getDigitImageRes(hourOnesDigit), true, startDelay);
            }

            startDelay += delay;
        }

        if (minuteTensNumber != minuteTensDigit) {
            minuteTensDigit = minuteTensNumber;
            if (!flipped) {
                flipDigit(minuteTensView, minuteTensFlipView,
                        getDigitImageRes(minuteTensDigit), false, 0);
            } else {
                flipDigit(minuteTensView, minuteTensFlipView,
                        getDigitImageRes(minuteTensDigit), true, startDelay);
            }

            startDelay += delay;
        }

        if (minuteOnesNumber != minuteOnesDigit) {
            minuteOnesDigit = minuteOnesNumber;
            if (!flipped) {
                flipDigit(minuteOnesView, minuteOnesFlipView,
                        getDigitImageRes(minuteOnesDigit), false, 0);
            } else {
                flipDigit(minuteOnesView, minuteOnesFlipView,
                        getDigitImageRes(minuteOnesDigit), true, startDelay);
            }
        }

        // A leading 1 gets 4 extra pixels of left padding on the date line; any other leading
        // digit restores the original padding.
        if (hourTensDigit == 1) {
            dateText.setPadding(basePaddingLeft + 4, dateText.getPaddingTop(), dateText.getPaddingRight(), dateText.getPaddingBottom());
        } else {
            dateText.setPadding(basePaddingLeft, dateText.getPaddingTop(), dateText.getPaddingRight(), dateText.getPaddingBottom());
        }
        // The separator image depends on whether the digit on each side of it is 1: one drawable
        // when only the hour ones digit is 1, another when only the minute tens digit is 1, and
        // the plain one when neither or both are.
        if (hourOnesDigit == 1) {
            if (minuteTensDigit != 1) {
                separatorView.setImageResource(R.drawable.clock_hand_1s);
            } else {
                separatorView.setImageResource(R.drawable.clock_hand_s);
            }
        } else if (minuteTensDigit == 1) {
            separatorView.setImageResource(R.drawable.clock_hand_1e);
        } else {
            separatorView.setImageResource(R.drawable.clock_hand_s);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (timeReceiver != null) {
            // Unregistered on detach so the context no longer holds this view through the
            // receiver.
            context.unregisterReceiver(timeReceiver);
            timeReceiver = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_screen_layer_time_alert_img:
                // A missing clock activity or any other exception is swallowed, so the tap simply
                // does nothing.
                try {
                    // One device model is excluded by name, and nothing opens on it.
                    if (!"Lenovo S960".equals(android.os.Build.MODEL)) {
                        boolean htcClock = false;
                        String mDeviceManu = android.os.Build.MANUFACTURER;
                        String mDeviceModel = android.os.Build.MODEL;
                        // HTC T328W: open the HTC world clock
                        if (mDeviceManu.equalsIgnoreCase("htc") && mDeviceModel.equalsIgnoreCase("HTC T328W")) {
                            ComponentName componentName = new ComponentName("com.htc.android.worldclock", "com.htc.android.worldclock.WorldClockTabControl");
                            Intent intent = new Intent();
                            intent.setComponent(componentName);
                            getContext().startActivity(intent);
                            htcClock = true;
                        }
                        if (!htcClock) {
                            Intent intent = new Intent(
                                    AlarmClock.ACTION_SET_ALARM);
                            getContext().startActivity(intent);
                        }
                    }
                } catch (Exception e) {
                }
                break;
            case R.id.left_screen_layer_time_date:
                // Builds a calendar-view intent only to find which installed apps handle it; the
                // intent itself is never started.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                Uri uri = Uri.parse("content://com.android.calendar:9527");
                intent.setDataAndType(uri, "time/epoch");
                PackageManager pm = getContext().getPackageManager();
                List<android.content.pm.ResolveInfo> calendarApps = pm
                        .queryIntentActivities(intent, 0);
                int count = calendarApps.size();
                // Tries each matching package's launch intent in order and stops at the first that
                // starts; one that throws is skipped, and with no matches nothing opens.
                if (!calendarApps.isEmpty()) {
                    for (int i = 0; i < count; i++) {
                        try {
                            Intent launchIntent = getContext().getPackageManager().getLaunchIntentForPackage(calendarApps.get(i).activityInfo.packageName);
                            getContext().startActivity(launchIntent);
                            break;
                        } catch (Exception e) {
                        }
                    }
                }
                break;
        }
    }
}
