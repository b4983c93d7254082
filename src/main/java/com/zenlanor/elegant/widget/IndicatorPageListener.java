/*
 * Feeds ViewPager page changes to CircleIndicator through access$4900. In SNAP mode the indicator
 * moves only when a page is selected, with offset 0, so it jumps. In other modes it follows every
 * scroll frame with the fractional positionOffset.
 */
package com.zenlanor.elegant.widget;

import android.support.v4.view.ViewPager;

final class IndicatorPageListener extends ViewPager.SimpleOnPageChangeListener {

	final CircleIndicator indicator;

	IndicatorPageListener(final CircleIndicator indicator) {
		this.indicator = indicator;
	}

	@Override
	public final void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
		super.onPageScrolled(position, positionOffset, positionOffsetPixels);
		if (indicator.mode != IndicatorMode.SNAP) {
			CircleIndicator.access$4900(indicator, position, positionOffset);
		}
	}

	@Override
	public final void onPageSelected(final int position) {
		super.onPageSelected(position);
		if (indicator.mode == IndicatorMode.SNAP) {
			CircleIndicator.access$4900(indicator, position, 0f);
		}
	}
}
