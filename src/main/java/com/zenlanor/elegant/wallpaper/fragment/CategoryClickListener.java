/*
 * Turns a tap on a category row into a POST request for that category's first page of wallpapers.
 * The row position indexes the fragment's categoryTypes, the same list that backs the row adapter,
 * so the tapped row and the requested category always match. Each tap gets its own
 * CategoryPageListener, which carries the category type on to the reply.
 */
package com.zenlanor.elegant.wallpaper.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.zenlanor.elegant.AppPreferences;
import com.zenlanor.elegant.AppUtils;
import com.zenlanor.elegant.util.UrlBuilder;

/**
 * A tap on a category: asks the store for the category's first page.
 */
final class CategoryClickListener implements AdapterView.OnItemClickListener {

	final WallPaperCategoryTabFragment fragment;

	CategoryClickListener(final WallPaperCategoryTabFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		final String categoryType = fragment.categoryTypes.get(position);
		final CategoryPageListener listener = new CategoryPageListener(fragment, categoryType);
		AppPreferences.getInstance().addRequest(fragment.getActivity(),
				new JsonObjectRequest(Request.Method.POST, UrlBuilder.buildNextPageUrl(null, 3, categoryType), listener, listener),
				0, !AppUtils.isNetworkAvailable(fragment.getActivity()));
	}
}
