/*
 * Draws a vertical bar whose white fill rises from the bottom edge in proportion to progress/max,
 * and turns touches into progress. The public setter and every touch both go through the private
 * setProgress, which clamps, drops unchanged values, redraws and then tells the listener whether a
 * touch caused the change.
 */
package com.zenlanor.cma.clauncher.menu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar filled from the bottom up to its progress; a drag sets the progress from the touch height.
 */
public class VerticalSeekBar extends View {

    private final Paint paint = new Paint();
    private int max = 100;
    private int progress;
    private SeekBarListener listener;

    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        setProgress(progress, false);
    }

    public void setOnSeekBarChangeListener(SeekBarListener listener) {
        this.listener = listener;
    }

    /**
     * Clamps to 0..max before comparing, so a value past either end that clamps to the current
     * progress neither redraws nor notifies.
     */
    private void setProgress(int value, boolean fromUser) {
        value = Math.max(0, Math.min(max, value));
        if (value == progress) {
            return;
        }
        progress = value;
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(progress, fromUser);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (height <= 0) {
            return false;
        }
        float fromBottom = getHeight() - getPaddingBottom() - event.getY();
        // With a height of 200, no padding and max 100, a touch at y=50 is 150 from the bottom, so
        // 150*100/200 gives 75; a touch below the bar goes negative and clamps to 0.
        setProgress(Math.round(fromBottom * max / height), true);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(Color.parseColor("#ff8a8a8a"));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        // A max of 0 skips the fill, which would otherwise divide by zero.
        if (max > 0) {
            paint.setColor(Color.WHITE);
            // Integer maths: height 300, progress 40, max 100 puts the fill's top at 300-120=180.
            canvas.drawRect(0, getHeight() - getHeight() * progress / max, getWidth(), getHeight(), paint);
        }
    }
}
