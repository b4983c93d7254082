package com.zenlanor.elegant.wallpaper.fragment;

import com.android.volley.aa;
import com.android.volley.u;
import com.android.volley.v;
import com.zenlanor.elegant.AppPreferences;
import com.zenlanor.elegant.model.WallPaperUnit;
import com.zenlanor.elegant.wallpaper.ListTypeToken;

import java.io.IOException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Hands a picks tab the page the store sent; a failed or empty page leaves the tab as it is.
 */
final class PicksPageListener implements u, v {

	final WallpaperPicksTabFragment fragment;

	PicksPageListener(final WallpaperPicksTabFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void a(final Object o) {
		final JSONObject data = ((JSONObject) o).optJSONObject("data");
		final JSONArray array = data == null ? null : data.optJSONArray("paperList");
		if (array == null || fragment.getActivity() == null) {
			return;
		}
		try {
			fragment.onPageLoaded((List<WallPaperUnit>) AppPreferences.getInstance().getJsonParser().a(array.toString(),
					new ListTypeToken(fragment.getActivity()).a()));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void a(final aa error) {
	}
}
