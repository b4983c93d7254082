/*
 * Draws a TabPageIndicator tab label centered by translating the canvas, and when enabled, a small
 * red dot past the text's top-right corner. Its measured width is capped at the indicator's
 * maxTabWidth.
 */
package com.zenlanor.elegant.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.Gravity;
import android.widget.TextView;

final class TabTitleView extends TextView {

	Rect textBounds = new Rect();
	private Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private boolean dotVisible;

	public TabTitleView(TabPageIndicator indicator, Context context) {
		super(context, null);
		this.indicator = indicator;
		dotPaint.setColor(0xffff0000);
		dotPaint.setStyle(Paint.Style.FILL);
	}

	@Override
	protected final void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Left gravity makes super.onDraw start the text at the left edge, so the translation in
		// onDraw alone centers it. Centered gravity would shift it twice.
		setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
	}

	@Override
	public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Example: with maxTabWidth 200, a label measuring 260 is measured again at exactly 200. A
		// cap of 0 or less turns this off.
		if ((indicator.maxTabWidth > 0) && (getMeasuredWidth() > indicator.maxTabWidth)) {

			super.onMeasure(MeasureSpec.makeMeasureSpec(indicator.maxTabWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
		}
	}

	public final void setDotVisible(boolean dotVisible) {
		this.dotVisible = dotVisible;
		invalidate();
	}

	public final int getIndex() {
		return index;
	}

	@Override
	protected final void onDraw(Canvas canvas) {
		// This guard keeps the toString and length calls below from failing on null.
		if (getText() == null) {
			setText("");
		}

		final float textWidth = getPaint().measureText(getText().toString());
		canvas.save();
		canvas.translate(getWidth() / 2 - textWidth / 2, 0);
		super.onDraw(canvas);
		canvas.restore();
		if (dotVisible) {
			getPaint().getTextBounds(getText().toString(), 0, getText().length(), textBounds);
			final int textHeight = textBounds.bottom - textBounds.top;
			// Example: width 200, height 48 and text 80 wide and 20 high give radius 4 and a dot
			// centered at (144, 10), just right of and above the text.
			final int dotRadius = getHeight() / 10;
			canvas.drawCircle(getWidth() / 2 + textWidth / 2 + dotRadius, getHeight() / 2 - textHeight / 2 - dotRadius,
					dotRadius, dotPaint);
		}
	}

	final TabPageIndicator indicator;

	int index;
}
