/*
 * Keeps a static, app-wide pool of matrix-scaled image views. obtain reuses a view once it has
 * been detached from its parent, and releaseAll empties the pool. obtain resets the content width,
 * tag, drawable and inUse flag, so callers always get a blank view. centerHorizontally shifts the
 * image matrix so that content of contentWidth sits centered across the screen width.
 */
package com.zenlanor.elegant.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.android.volley.custom.RecyclingImageView;

import java.util.ArrayList;

public final class PooledImageView extends RecyclingImageView {

	private PooledImageView(final Context context) {
		super(context);
		matrixValues = new float[9];
	}

	public static PooledImageView obtain(final Context context) {
		PooledImageView pooledImageView = null;
		// reuse the last pooled view that is not attached to a parent
		for (final PooledImageView view : pool) {
			if (view.getParent() == null) {
				pooledImageView = view;
			}
		}

		// A new view is created only when every pooled view is attached, so the pool grows to the
		// largest number of views shown at once.
		if (pooledImageView == null) {
			pooledImageView = new PooledImageView(context);
			pooledImageView.setScaleType(ImageView.ScaleType.MATRIX);
			pool.add(pooledImageView);
		}

		pooledImageView.contentWidth = 0.0f;
		pooledImageView.setTag(null);
		pooledImageView.setImageDrawable(null);
		pooledImageView.invalidate();
		pooledImageView.inUse = false;
		return pooledImageView;
	}

	private static ArrayList<PooledImageView> pool = new ArrayList<PooledImageView>();
	public float contentWidth;
	public boolean inUse;
	private float[] matrixValues;

	public final void centerHorizontally() {
		final DisplayMetrics metrics = getResources().getDisplayMetrics();
		getImageMatrix().getValues(matrixValues);
		// Example: a 1080-pixel screen and contentWidth 800 give targetX 140. An x translation of
		// 100 is moved right by 40, and nothing changes when it already equals 140.
		final float targetX = (metrics.widthPixels - contentWidth) / 2.0f;
		if ((matrixValues[Matrix.MTRANS_X] > targetX) || (matrixValues[Matrix.MTRANS_X] < targetX)) {
			getImageMatrix().postTranslate(targetX - matrixValues[Matrix.MTRANS_X], 0.0f);
			invalidate();
		}
	}

	public static void releaseAll() {
		for (final PooledImageView view : pool) {
			view.setTag(null);
			view.setImageDrawable(null);
		}
		pool.clear();
	}

	@Override
	protected final void onDraw(final Canvas canvas) {
		super.onDraw(canvas);
	}
}
