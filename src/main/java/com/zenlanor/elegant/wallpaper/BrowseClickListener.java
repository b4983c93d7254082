package com.zenlanor.elegant.wallpaper;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenlanor.elegant.model.WallPaperUnit;

import java.util.ArrayList;

/**
 * A tap on a wallpaper of a grid: opens the browse screen on it, over the grid's list.
 */
public final class BrowseClickListener implements AdapterView.OnItemClickListener {

	final Activity activity;
	final ArrayList<WallPaperUnit> wallpapers;
	final int type;

	public BrowseClickListener(final Activity activity, final ArrayList<WallPaperUnit> wallpapers, final int type) {
		this.activity = activity;
		this.wallpapers = wallpapers;
		this.type = type;
	}

	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		// Grid taps never carry a category type.
		open(activity, wallpapers, position, type, null);
	}

	/**
	 * Opens the browse screen on the wallpaper at index of the list (type 3: a category's, 4: the
	 * downloaded ones).
	 */
	public static void open(final Activity activity, final ArrayList<WallPaperUnit> wallpapers, final int index,
			final int type, final String categoryType) {
		final Intent intent = new Intent(activity, WallPaperBrowseActivity.class);
		// The whole list travels in the intent, alongside the tapped unit as "single".
		intent.putParcelableArrayListExtra("all", wallpapers);
		// index must lie within the list, or get throws IndexOutOfBoundsException.
		intent.putExtra("single", wallpapers.get(index));
		intent.putExtra("type", type);
		intent.putExtra("categoryType", categoryType);
		// Request code 1 lets the opener's onActivityResult recognise this screen's result.
		activity.startActivityForResult(intent, 1);
	}
}
