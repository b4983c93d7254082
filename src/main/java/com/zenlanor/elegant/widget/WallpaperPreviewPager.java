package com.zenlanor.elegant.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;

/**
 * The wallpaper screen's pager; it keeps the preview of each page that exists, by position.
 */
public final class WallpaperPreviewPager extends ViewPager {

	/**
	 * Filled by instantiateItem and emptied by destroyItem, so getPreview returns null for pages
	 * not made.
	 */
	public final SparseArray<PooledImageView> previews = new SparseArray<PooledImageView>();

	public WallpaperPreviewPager(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public final PooledImageView getPreview(final int index) {
		return previews.get(index);
	}
}
