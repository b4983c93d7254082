/*
 * Shows the wallpapers that are downloaded and still on disk as a grid. onCreate gives one list to
 * both the adapter and the tap handler, so a tapped position always points into the wallpapers on
 * screen. onResume refills that list from the stored wallpapers each time the screen comes back,
 * which drops any wallpaper whose file has been removed.
 */
package com.zenlanor.elegant.wallpaper;

import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import com.zenlanor.elegant.R;
import com.zenlanor.elegant.data.ThemeDataStore;
import com.zenlanor.elegant.model.WallPaperUnit;
import com.zenlanor.elegant.theme.BaseActivity;
import com.zenlanor.elegant.wallpaper.adapter.WallPaperAdapter;

import java.io.File;
import java.util.ArrayList;

/**
 * The downloaded wallpapers, as a grid; a tap opens one in the browse screen as the local list
 * (type 4), to apply or delete.
 */
public class WallPaperNativeActivity extends BaseActivity {

	final ArrayList<WallPaperUnit> wallpapers = new ArrayList<WallPaperUnit>();
	private WallPaperAdapter adapter;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallpaper);
		((TextView) findViewById(R.id.tv_titlebar)).setText(R.string.wallpaper_downloaded);
		findViewById(R.id.iv_btn_titlebar_back).setOnClickListener(new BackClickListener(this));
		final GridView grid = findViewById(R.id.listView);
		adapter = new WallPaperAdapter(this, wallpapers);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(new BrowseClickListener(this, wallpapers, 4));
	}

	@Override
	protected void onResume() {
		super.onResume();
		final ArrayList<WallPaperUnit> downloaded = new ArrayList<WallPaperUnit>();
		for (final WallPaperUnit unit : ThemeDataStore.queryWallpapers(this)) {
			// State 4 is the state that the browse screen shows as ready to apply. The file check
			// also skips entries the store still marks as downloaded after their file is gone.
			if (unit.downloadState == 4 && new File(unit.localPath).exists()) {
				downloaded.add(unit);
			}
		}
		adapter.setItems(downloaded);
	}
}
