package com.zenlanor.elegant.wallpaper.fragment;

import com.android.volley.aa;
import com.android.volley.u;
import com.android.volley.v;
import com.zenlanor.elegant.AppPreferences;
import com.zenlanor.elegant.R;
import com.zenlanor.elegant.model.WallPaperUnit;
import com.zenlanor.elegant.wallpaper.BrowseClickListener;
import com.zenlanor.elegant.wallpaper.ListTypeToken;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Opens the browse screen on a category's first page once the store sent it.
 */
final class CategoryPageListener implements u, v {

	final WallPaperCategoryTabFragment fragment;
	final String categoryType;

	CategoryPageListener(final WallPaperCategoryTabFragment fragment, final String categoryType) {
		this.fragment = fragment;
		this.categoryType = categoryType;
	}

	@Override
	public final void a(final Object o) {
		final JSONObject data = ((JSONObject) o).optJSONObject("data");
		final JSONArray array = data == null ? null : data.optJSONArray("paperList");
		if (fragment.getActivity() == null) {
			return;
		}
		if (array == null || array.length() == 0) {
			AppPreferences.getInstance().showToast(fragment.getActivity(), R.string.no_more_items_hint);
			return;
		}
		try {
			final ArrayList<WallPaperUnit> wallpapers = (ArrayList<WallPaperUnit>) AppPreferences.getInstance()
					.getJsonParser().a(array.toString(), new ListTypeToken(fragment.getActivity()).a());
			BrowseClickListener.open(fragment.getActivity(), wallpapers, 0, 3, categoryType);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void a(final aa error) {
		if (fragment.getActivity() != null) {
			AppPreferences.getInstance().showToast(fragment.getActivity(), R.string.theme_no_network);
		}
	}
}
