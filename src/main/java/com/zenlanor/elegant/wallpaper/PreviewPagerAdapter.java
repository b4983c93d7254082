package com.zenlanor.elegant.wallpaper;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.zenlanor.elegant.widget.PooledImageView;

/**
 * Pages of the wallpaper screen: one pooled preview per wallpaper of the list, loaded when made.
 */
final class PreviewPagerAdapter extends PagerAdapter {

	final WallPaperBrowseActivity activity;

	PreviewPagerAdapter(final WallPaperBrowseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		// No pages when the activity finished for want of a wallpaper list.
		return activity.wallpapers == null ? 0 : activity.wallpapers.size();
	}

	@Override
	public final Object instantiateItem(final ViewGroup container, final int position) {
		// Each page is its own pooled view, and that view is also the page's key object.
		final PooledImageView preview = PooledImageView.obtain(activity);
		container.addView(preview);
		// Kept by position until destroyItem, so getPreview finds only pages that exist.
		activity.viewPager.previews.put(position, preview);
		activity.loadPreviewItem(preview, position);
		return preview;
	}

	@Override
	public final void destroyItem(final ViewGroup container, final int position, final Object object) {
		container.removeView((View) object);
		activity.viewPager.previews.remove(position);
	}

	@Override
	public final void setPrimaryItem(final ViewGroup container, final int position, final Object object) {
		// Called as pages settle, so currentPreview follows the page the pager treats as current.
		activity.currentPreview = (PooledImageView) object;
	}

	@Override
	public final boolean isViewFromObject(final View view, final Object object) {
		return view == object;
	}
}
