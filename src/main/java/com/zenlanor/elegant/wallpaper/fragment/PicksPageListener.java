/*
 * Parses a picks page's data.paperList with Gson and passes the wallpapers to the tab's
 * onPageLoaded. Nothing happens when the list is missing or the tab has no activity. An empty list
 * still goes through; it adds no wallpapers but refreshes the grid.
 */
package com.zenlanor.elegant.wallpaper.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.JsonParseException;
import com.zenlanor.elegant.AppPreferences;
import com.zenlanor.elegant.wallpaper.ListTypeToken;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Hands a picks tab the page the store sent; a failed or empty page leaves the tab as it is.
 */
final class PicksPageListener implements Response.Listener<JSONObject>, Response.ErrorListener {

	final WallpaperPicksTabFragment fragment;

	PicksPageListener(final WallpaperPicksTabFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onResponse(final JSONObject response) {
		final JSONObject data = response.optJSONObject("data");
		final JSONArray array = data == null ? null : data.optJSONArray("paperList");
		if (array == null || fragment.getActivity() == null) {
			return;
		}
		try {
			fragment.onPageLoaded(AppPreferences.getInstance().getJsonParser().fromJson(array.toString(),
					new ListTypeToken(fragment.getActivity()).getType()));
		} catch (JsonParseException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Failed requests are ignored, and the grid stays as it was.
	 */
	@Override
	public final void onErrorResponse(final VolleyError error) {
	}
}
