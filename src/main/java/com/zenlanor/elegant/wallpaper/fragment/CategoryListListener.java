package com.zenlanor.elegant.wallpaper.fragment;

import com.android.volley.aa;
import com.android.volley.u;
import com.android.volley.v;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fills the categories tab with the categories the store sent.
 */
final class CategoryListListener implements u, v {

	final WallPaperCategoryTabFragment fragment;

	CategoryListListener(final WallPaperCategoryTabFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void a(final Object o) {
		final JSONObject data = ((JSONObject) o).optJSONObject("data");
		final JSONArray array = data == null ? null : data.optJSONArray("categoryList");
		for (int i = 0; array != null && i < array.length(); i++) {
			fragment.categoryTypes.add(array.optJSONObject(i).optString("categoryType"));
		}
		fragment.adapter.notifyDataSetChanged();
	}

	@Override
	public final void a(final aa error) {
	}
}
