/*
 * Feeds a thumbnail grid from a list that its caller owns; the adapter keeps no copy. setItems
 * empties and refills that same list, so anything else holding it, such as a tap handler that
 * looks items up by position, sees the new contents. getView sizes an image cell once, when the
 * cell is first made. It then has Picasso load either the local file or the store thumbnail into
 * it.
 */
package com.zenlanor.elegant.wallpaper.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.android.volley.custom.RecyclingImageView;
import com.squareup.picasso.Picasso;
import com.zenlanor.elegant.model.WallPaperUnit;
import com.zenlanor.elegant.theme.adapter.ThemeBaseAdapter;
import com.zenlanor.elegant.util.ScreenUtils;

import java.io.File;
import java.util.List;

/**
 * Grid of wallpaper thumbnails over the caller's own list: the downloaded file when there is one,
 * else the store's thumbnail.
 */
public final class WallPaperAdapter extends ThemeBaseAdapter<WallPaperUnit> {

	private final Context context;
	private final List<WallPaperUnit> wallpapers;

	public WallPaperAdapter(final Context context, final List<WallPaperUnit> wallpapers) {
		this.context = context;
		this.wallpapers = wallpapers;
	}

	@Override
	public final void setItems(final List<WallPaperUnit> list) {
		wallpapers.clear();
		wallpapers.addAll(list);
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		return wallpapers.size();
	}

	@Override
	public final Object getItem(final int position) {
		return wallpapers.get(position);
	}

	@Override
	public final long getItemId(final int position) {
		return position;
	}

	@Override
	public final View getView(final int position, View view, final ViewGroup parent) {
		if (view == null) {
			view = new RecyclingImageView(context);
			// three columns of 9:16 thumbnails
			final int width = ScreenUtils.getScreenWidth(context) / 3;
			// Example: on a screen 1080 px wide a cell is 360 px wide and 360 * 16 / 9 = 640 px
			// tall. A recycled cell keeps the size it was given when it was made.
			view.setLayoutParams(new AbsListView.LayoutParams(width, width * 16 / 9));
			((ImageView) view).setScaleType(ImageView.ScaleType.CENTER_CROP);
			view.setBackgroundColor(0xffdddddd);
		}
		final WallPaperUnit unit = wallpapers.get(position);
		if (unit.localPath != null) {
			Picasso.with(context).load(new File(unit.localPath)).into((ImageView) view);
		} else {
			Picasso.with(context).load(unit.thumbnail).into((ImageView) view);
		}
		return view;
	}
}
