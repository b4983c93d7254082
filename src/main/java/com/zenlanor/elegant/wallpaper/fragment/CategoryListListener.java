/*
 * Appends the categoryType of each entry in the reply's data.categoryList to the fragment's list,
 * then refreshes its adapter. Entries are only added, never cleared. A missing data or
 * categoryList adds nothing.
 */
package com.zenlanor.elegant.wallpaper.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fills the categories tab with the categories the store sent.
 */
final class CategoryListListener implements Response.Listener<JSONObject>, Response.ErrorListener {

	final WallPaperCategoryTabFragment fragment;

	CategoryListListener(final WallPaperCategoryTabFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onResponse(final JSONObject response) {
		final JSONObject data = response.optJSONObject("data");
		final JSONArray array = data == null ? null : data.optJSONArray("categoryList");
		for (int i = 0; array != null && i < array.length(); i++) {
			fragment.categoryTypes.add(array.optJSONObject(i).optString("categoryType"));
		}
		fragment.adapter.notifyDataSetChanged();
	}

	/**
	 * A failed request leaves the category list unchanged.
	 */
	@Override
	public final void onErrorResponse(final VolleyError error) {
	}
}
