/*
 * Handles the reply to a category tap. It parses data.paperList with Gson and opens the browse
 * screen on the first wallpaper, as list type 3, passing the category type along. The fragment's
 * activity is checked before anything is shown, because the reply can arrive after the fragment
 * has left its activity.
 */
package com.zenlanor.elegant.wallpaper.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.JsonParseException;
import com.zenlanor.elegant.AppPreferences;
import com.zenlanor.elegant.R;
import com.zenlanor.elegant.model.WallPaperUnit;
import com.zenlanor.elegant.wallpaper.BrowseClickListener;
import com.zenlanor.elegant.wallpaper.ListTypeToken;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Opens the browse screen on a category's first page once the store sent it.
 */
final class CategoryPageListener implements Response.Listener<JSONObject>, Response.ErrorListener {

	final WallPaperCategoryTabFragment fragment;
	final String categoryType;

	CategoryPageListener(final WallPaperCategoryTabFragment fragment, final String categoryType) {
		this.fragment = fragment;
		this.categoryType = categoryType;
	}

	@Override
	public final void onResponse(final JSONObject response) {
		final JSONObject data = response.optJSONObject("data");
		final JSONArray array = data == null ? null : data.optJSONArray("paperList");
		if (fragment.getActivity() == null) {
			return;
		}
		// A missing or empty list shows the no-more-items toast instead of opening an empty browse
		// screen.
		if (array == null || array.length() == 0) {
			AppPreferences.getInstance().showToast(fragment.getActivity(), R.string.no_more_items_hint);
			return;
		}
		try {
			final ArrayList<WallPaperUnit> wallpapers = AppPreferences.getInstance()
					.getJsonParser().fromJson(array.toString(), new ListTypeToken(fragment.getActivity()).getType());
			BrowseClickListener.open(fragment.getActivity(), wallpapers, 0, 3, categoryType);
		} catch (JsonParseException e) {
			// A malformed list is only logged, so the tap opens nothing.
			e.printStackTrace();
		}
	}

	@Override
	public final void onErrorResponse(final VolleyError error) {
		if (fragment.getActivity() != null) {
			AppPreferences.getInstance().showToast(fragment.getActivity(), R.string.theme_no_network);
		}
	}
}
