package com.zenlanor.elegant.widget.stickygridheaders;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * The store's grid view; its adapters here have no section headers.
 */
public final class StickyGridHeadersGridView extends GridView {

	/**
	 * Behaves as a plain GridView; the only addition is a header flag setter that ignores its
	 * argument.
	 */
	public StickyGridHeadersGridView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public final void setAreHeadersSticky(final boolean sticky) {
		// No section headers here, so there is nothing to stick.
	}
}
