package com.zenlanor.elegant.wallpaper;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;
import com.zenlanor.elegant.model.WallPaperUnit;

import java.util.ArrayList;

/**
 * Gson's type of a list of wallpapers, for parsing a page's "paperList".
 */
public final class ListTypeToken extends TypeToken<ArrayList<WallPaperUnit>> {

	final Activity activity;

	/**
	 * Subclassing keeps the generic argument, so getType() gives Gson ArrayList<WallPaperUnit>
	 * rather than a raw list.
	 */
	public ListTypeToken(final Activity activity) {
		this.activity = activity;
	}
}
