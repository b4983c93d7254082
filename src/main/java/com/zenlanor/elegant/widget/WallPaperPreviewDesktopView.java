package com.zenlanor.elegant.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Layer over the wallpaper preview that draws a home screen's grid of app icons, so the wallpaper
 * can be judged behind them. An icon slot shows its loaded image, or a plain tile.
 */
public final class WallPaperPreviewDesktopView extends View {

	private static final int COLUMNS = 4;
	private static final int ROWS = 5;

	boolean shown;
	/**
	 * One slot per cell, 4 × 5 = 20; onWallpaperLoaded takes an index from 0 to 19.
	 */
	private final Bitmap[] icons = new Bitmap[COLUMNS * ROWS];
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public WallPaperPreviewDesktopView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(0xccffffff);
	}

	/**
	 * Shows the icons at once, or fades them out and then hides the layer.
	 */
	public final void showIcons(final boolean show) {
		shown = show;
		// Stops a fade already running before the new state applies.
		animate().cancel();
		if (show) {
			setAlpha(1f);
		} else {
			animate().alpha(0f).setDuration(300);
			// Posted after the same 300 ms the fade takes.
			postDelayed(new HidePreviewRunnable(this), 300);
		}
	}

	final void onWallpaperLoaded(final Bitmap bitmap, final int index) {
		icons[index] = bitmap;
		invalidate();
	}

	@Override
	protected final void onDraw(final Canvas canvas) {
		final float cellWidth = getWidth() / (float) COLUMNS;
		// The height is split into ROWS + 1 rows, leaving one empty row. For example, a width of
		// 1080 gives 270 px cells and 135 px icons, centred across and half a cell down.
		final float cellHeight = getHeight() / (float) (ROWS + 1);
		final float size = cellWidth / 2;
		for (int i = 0; i < icons.length; i++) {
			final float left = (i % COLUMNS) * cellWidth + (cellWidth - size) / 2;
			final float top = (i / COLUMNS) * cellHeight + cellHeight / 2;
			if (icons[i] != null) {
				canvas.drawBitmap(icons[i], null, new android.graphics.RectF(left, top, left + size, top + size), paint);
			} else {
				canvas.drawRoundRect(left, top, left + size, top + size, size / 5, size / 5, paint);
			}
		}
	}
}
