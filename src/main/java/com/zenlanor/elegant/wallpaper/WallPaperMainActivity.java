/*
 * Wallpaper version of ThemeActivity: it supplies the content URI, the three tabs, the title and
 * title background, and the download bubble. refreshPicksList reloads stored wallpapers and pushes
 * them into each picks tab. The bubble shows the number of entries in the
 * "downLoadBubble_wallpaper" preferences. It is refreshed in onResume and cleared when the
 * download button opens WallPaperNativeActivity. The receiver registered in registerBubbleReceiver
 * is unregistered in onDestroy.
 */
package com.zenlanor.elegant.wallpaper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zenlanor.elegant.AppPreferences;
import com.zenlanor.elegant.R;
import com.zenlanor.elegant.data.ThemeDataStore;
import com.zenlanor.elegant.model.WallPaperUnit;
import com.zenlanor.elegant.theme.ThemeActivity;
import com.zenlanor.elegant.theme.fragment.ThemeBaseFragment;
import com.zenlanor.elegant.util.ThemeUtils;
import com.zenlanor.elegant.wallpaper.fragment.WallPaperCategoryTabFragment;
import com.zenlanor.elegant.wallpaper.fragment.WallpaperPicksTabFragment;

import java.util.ArrayList;
import java.util.Map;

public class WallPaperMainActivity extends ThemeActivity {

	private DownloadReceiver bubbleReceiver;

	@Override
	public final Uri getDbUri() {
		// Built from the same arguments that WallPaperBrowseActivity uses to store download state.
		return AppPreferences.getInstance().getContentUri(this, true, 564);
	}

	@Override
	public final void refreshPicksList() {
		// Skipped when the tabs have not been created yet. Every picks tab gets the same queried
		// list, while the category tab is left alone.
		if (fragments != null) {
			final ArrayList<WallPaperUnit> data = ThemeDataStore
					.queryWallpapers(this);
			for (final ThemeBaseFragment fragment : fragments) {
				if (fragment instanceof WallpaperPicksTabFragment) {
					((WallpaperPicksTabFragment) fragment).setWallpapers(data);
				}
			}
		}
	}

	@Override
	protected final void initTabs() {
		// tabTitles and fragments are parallel arrays, so their order must match: two picks tabs,
		// created with 1 and 2, then the category tab.
		tabTitles = new int[] {
				R.string.view_tab_main_tab_1, R.string.view_tab_main_tab_2, R.string.view_tab_main_tab_3
		};
		fragments = new ThemeBaseFragment[] {
				WallpaperPicksTabFragment.newInstance(1),
				WallpaperPicksTabFragment.newInstance(2),
				new WallPaperCategoryTabFragment()
		};
	}

	@Override
	public final void updateTitle() {
		super.updateTitle();
		titleView.setText(R.string.wallpaper);
	}

	@Override
	public final void registerBubbleReceiver() {
		bubbleReceiver = new DownloadReceiver(
				WallPaperMainActivity.this);
		// Registered through the receiver's own context with its own filter. The null check in
		// onDestroy covers the case where this method never ran.
		bubbleReceiver.context.registerReceiver(bubbleReceiver, bubbleReceiver.filter);
	}

	@Override
    public final void applyTitleBackground() {
        super.applyTitleBackground();
        titleBar.setBackgroundResource(R.drawable.wallpaper_title_bg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshBubble();

    }

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (bubbleReceiver != null) {
			unregisterReceiver(bubbleReceiver);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// super handles shared title-bar clicks first. Only the download button is handled here.
		if (v.getId() == R.id.iv_download) {
			startActivity(new Intent(this,WallPaperNativeActivity.class));
			ThemeUtils.clearDownloadBubble(this);
			bubbleView.setVisibility(View.GONE);
	
		} 

	}

	public final void refreshBubble() {
		if (bubbleView != null) {
			final Map<String, ?> entries = WallPaperMainActivity.this
					.getSharedPreferences("downLoadBubble_wallpaper",
							Context.MODE_PRIVATE).getAll();
			// An empty or missing preference map hides the bubble.
			if (entries != null && entries.size() != 0) {
				bubbleView.setVisibility(View.VISIBLE);
				// Counts up to 99 are shown as digits. At 100 or more the bubble shows "..."
				// instead.
				if (entries.size() <= 99) {
					bubbleView.setText("" + entries.size());
				} else {
					bubbleView.setText("...");
				}

			} else {
				bubbleView.setVisibility(View.GONE);
			}
		}
	}
}
