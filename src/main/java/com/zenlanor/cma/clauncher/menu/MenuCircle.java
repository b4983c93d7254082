package com.zenlanor.cma.clauncher.menu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A round toggle of the control center: its label over a disc in the colour of its state.
 */
class MenuCircle extends TextView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    int color;

    MenuCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(color);
        // The radius is half the shorter side, so the disc fits a non-square view; for example,
        // 120x80 gives 40.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
        // The disc is drawn before super.onDraw so that the label lands on top of it.
        super.onDraw(canvas);
    }
}
