/*
 * Builds the categories tab in code as a ListView over categoryTypes. Each time the view is made,
 * it POSTs for the category list in the device's language and country. The list and the adapter
 * are shared with two listeners. CategoryListListener fills them from the reply, and
 * CategoryClickListener maps a tapped position back to its category type.
 */
package com.zenlanor.elegant.wallpaper.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.zenlanor.elegant.AppPreferences;
import com.zenlanor.elegant.AppUtils;
import com.zenlanor.elegant.R;
import com.zenlanor.elegant.theme.fragment.ThemeBaseFragment;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The categories tab: the store's categories as a list; a tap loads that category's wallpapers
 * and opens the browse screen on them (type 3).
 */
public final class WallPaperCategoryTabFragment extends ThemeBaseFragment {

	final ArrayList<String> categoryTypes = new ArrayList<String>();
	ArrayAdapter<String> adapter;

	@Override
	public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		final ListView list = new ListView(getActivity());
		// The view is built in code rather than inflated from a layout, so it is given its id
		// here; lookups by R.id.listView can then still find it.
		list.setId(R.id.listView);
		adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, categoryTypes);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new CategoryClickListener(this));
		final CategoryListListener listener = new CategoryListListener(this);
		AppPreferences.getInstance().addRequest(getActivity(),
				new JsonObjectRequest(Request.Method.POST, "http://api.wallpapers.example/client/newwallpaper/categories.do?language="
						+ Locale.getDefault().getLanguage() + "&country=" + Locale.getDefault().getCountry(), listener,
						listener), 0, !AppUtils.isNetworkAvailable(getActivity()));
		return list;
	}
}
