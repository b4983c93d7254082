/*
 * Shows one picks page as a three-column grid. Each wallpaper carries the download state and local
 * file of its match among the stored wallpapers. The page arrives through onPageLoaded and the
 * stored list through setWallpapers, in either order. Both re-run showStates, so the grid comes
 * out the same whichever arrives first. The wallpapers list is shared by the adapter and the tap
 * handler, so positions agree.
 */
package com.zenlanor.elegant.wallpaper.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.zenlanor.elegant.AppPreferences;
import com.zenlanor.elegant.AppUtils;
import com.zenlanor.elegant.R;
import com.zenlanor.elegant.model.WallPaperUnit;
import com.zenlanor.elegant.theme.fragment.ThemeBaseFragment;
import com.zenlanor.elegant.util.UrlBuilder;
import com.zenlanor.elegant.wallpaper.BrowseClickListener;
import com.zenlanor.elegant.wallpaper.adapter.WallPaperAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A picks tab: the store's first page of its type (1 or 2) as a grid, each wallpaper marked with
 * its stored download state; a tap opens the browse screen.
 */
public final class WallpaperPicksTabFragment extends ThemeBaseFragment {

	final ArrayList<WallPaperUnit> wallpapers = new ArrayList<WallPaperUnit>();
	private List<WallPaperUnit> stored = new ArrayList<WallPaperUnit>();
	private WallPaperAdapter adapter;

	/**
	 * The type goes into the arguments rather than a field, so it survives the system recreating
	 * the fragment; onCreateView reads it back from there.
	 */
	public static WallpaperPicksTabFragment newInstance(final int type) {
		final WallpaperPicksTabFragment fragment = new WallpaperPicksTabFragment();
		final Bundle args = new Bundle();
		args.putInt("type", type);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		final int type = getArguments().getInt("type");
		final GridView grid = new GridView(getActivity());
		grid.setId(R.id.listView);
		grid.setNumColumns(3);
		adapter = new WallPaperAdapter(getActivity(), wallpapers);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(new BrowseClickListener(getActivity(), wallpapers, type));
		final PicksPageListener listener = new PicksPageListener(this);
		AppPreferences.getInstance().addRequest(getActivity(),
				new JsonObjectRequest(Request.Method.POST, UrlBuilder.buildNextPageUrl(null, type, null), listener, listener), 0,
				!AppUtils.isNetworkAvailable(getActivity()));
		return grid;
	}

	/**
	 * The store's stored wallpapers, whose download states the tab shows.
	 */
	public final void setWallpapers(final List<WallPaperUnit> stored) {
		this.stored = stored;
		showStates();
	}

	final void onPageLoaded(final List<WallPaperUnit> page) {
		wallpapers.addAll(page);
		showStates();
	}

	private void showStates() {
		for (final WallPaperUnit unit : wallpapers) {
			final int index = stored.indexOf(unit);
			// Matching uses indexOf, so it follows WallPaperUnit's equals. An unmatched wallpaper
			// is reset to state 0 with no path, which makes the adapter load the store thumbnail
			// instead of a file.
			unit.downloadState = index < 0 ? 0 : stored.get(index).downloadState;
			unit.localPath = index < 0 ? null : stored.get(index).localPath;
		}
		// setWallpapers can run before onCreateView has made the adapter.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}
}
