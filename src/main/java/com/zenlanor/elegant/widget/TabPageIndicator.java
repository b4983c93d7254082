/*
 * Builds one equal-width tab per title resource and links the tabs to a ViewPager in both
 * directions. A tapped tab sets the pager's current item, and each page change recolors the tabs.
 * setViewPager must run before any tab can be tapped.
 */
package com.zenlanor.elegant.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Row of tab titles over a pager: a tap opens its page, and the current page's title is marked.
 */
public final class TabPageIndicator extends LinearLayout implements View.OnClickListener, ViewPager.OnPageChangeListener {

	int maxTabWidth;
	private ViewPager pager;

	public TabPageIndicator(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public final void setViewPager(final ViewPager pager, final int[] titles) {
		this.pager = pager;
		pager.setOnPageChangeListener(this);
		for (int i = 0; i < titles.length; i++) {
			final TabTitleView tab = new TabTitleView(this, getContext());
			tab.index = i;
			tab.setText(titles[i]);
			tab.setOnClickListener(this);
			addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		}
		// Marks the pager's current page right away, since no page-change event fires for the page
		// already showing.
		onPageSelected(pager.getCurrentItem());
	}

	@Override
	protected final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		// Example: 1080 px across three tabs gives 360 each. With no tabs the value is 0, which
		// avoids dividing by zero.
		maxTabWidth = getChildCount() == 0 ? 0 : MeasureSpec.getSize(widthMeasureSpec) / getChildCount();
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public final void onClick(final View v) {
		pager.setCurrentItem(((TabTitleView) v).getIndex());
	}

	@Override
	public final void onPageSelected(final int position) {
		for (int i = 0; i < getChildCount(); i++) {
			((TabTitleView) getChildAt(i)).setTextColor(i == position ? 0xff303f9f : 0xff9e9e9e);
		}
	}

	@Override
	public final void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
	}

	@Override
	public final void onPageScrollStateChanged(final int state) {
	}
}
