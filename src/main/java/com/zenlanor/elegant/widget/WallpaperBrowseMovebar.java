/*
 * Ties a scroll thumb to the horizontal offset in the current preview's image matrix. updateThumb
 * reads the matrix's x translation to size and place the thumb. A drag on the bar writes a clamped
 * translation back to the matrix and then calls updateThumb again. setContext must run before
 * setParms, because setParms finds the pager through the activity.
 */
package com.zenlanor.elegant.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.zenlanor.elegant.R;
import com.zenlanor.elegant.util.ScreenUtils;

/**
 * Scroll bar under a wallpaper wider than the screen: its thumb shows the part on screen, and a
 * drag along the bar moves the wallpaper.
 */
public final class WallpaperBrowseMovebar extends FrameLayout {

	final View barView;
	int barWidth;
	int barHeight;
	private Activity activity;
	private PooledImageView preview;
	private float lastX;

	public WallpaperBrowseMovebar(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		barView = new View(context);
		barView.setBackgroundColor(0xccffffff);
		addView(barView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		barView.getViewTreeObserver().addOnGlobalLayoutListener(new MovebarLayoutListener(this));
	}

	public final void setContext(final Activity activity) {
		this.activity = activity;
	}

	/**
	 * Follows the given preview if it is the pager's current page.
	 */
	public final void setParms(final PooledImageView preview) {
		final WallpaperPreviewPager pager = activity.findViewById(R.id.viewflipper);
		if (pager.getPreview(pager.getCurrentItem()) == preview) {
			this.preview = preview;
			updateThumb(this);
		}
	}

	/**
	 * Sizes and places the thumb from the preview's width and offset.
	 */
	static void updateThumb(final WallpaperBrowseMovebar bar) {
		if (bar.preview == null || bar.preview.contentWidth <= 0 || bar.barWidth == 0) {
			return;
		}
		final float[] values = new float[9];
		bar.preview.getImageMatrix().getValues(values);
		final float share = Math.min(1f, ScreenUtils.getScreenWidth(bar.getContext()) / bar.preview.contentWidth);
		final LayoutParams params = (LayoutParams) bar.barView.getLayoutParams();
		params.width = (int) (bar.barWidth * share);
		bar.barView.setLayoutParams(params);
		// Example: an x translation of -540, on content 2160 wide under a 400 px bar, moves the
		// thumb 540 / 2160 * 400 = 100 px right.
		bar.barView.setTranslationX(-values[Matrix.MTRANS_X] / bar.preview.contentWidth * bar.barWidth);
	}

	@Override
	public final boolean onTouchEvent(final MotionEvent event) {
		if (preview == null || barWidth == 0) {
			return false;
		}
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			final float[] values = new float[9];
			preview.getImageMatrix().getValues(values);
			final float min = ScreenUtils.getScreenWidth(getContext()) - preview.contentWidth;
			// Finger movement is scaled up from bar width to content width and subtracted, so the
			// thumb follows the finger while the image scrolls the other way.
			final float x = values[Matrix.MTRANS_X] - (event.getX() - lastX) * preview.contentWidth / barWidth;
			final Matrix matrix = new Matrix(preview.getImageMatrix());
			// The new translation is clamped between screen width minus content width and 0, so no
			// gap opens at either edge. For example, a 1080 px screen and 2160 px content allow
			// -1080 to 0.
			matrix.postTranslate(Math.max(min, Math.min(0, x)) - values[Matrix.MTRANS_X], 0);
			preview.setImageMatrix(matrix);
			updateThumb(this);
		}
		// Updated on every event, the first down included, so each move is measured from the
		// previous finger position.
		lastX = event.getX();
		return true;
	}
}
