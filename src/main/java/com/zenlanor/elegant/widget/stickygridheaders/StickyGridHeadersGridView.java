package com.zenlanor.elegant.widget.stickygridheaders;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * The store's grid view; its adapters here have no section headers, so whether headers stick is
 * only recorded.
 */
public final class StickyGridHeadersGridView extends GridView {

	boolean areHeadersSticky = true;

	public StickyGridHeadersGridView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public final void setAreHeadersSticky(final boolean sticky) {
		areHeadersSticky = sticky;
	}
}
