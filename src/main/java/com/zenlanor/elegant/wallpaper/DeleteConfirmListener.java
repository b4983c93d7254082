/*
 * Works on the activity's shared state, the wallpaper at currentIndex in its wallpapers list. OK
 * removes the file, deletes the row by only_id and resets the in-memory unit to state 0, so the
 * bottom bar offers a download again.
 */
package com.zenlanor.elegant.wallpaper;

import com.zenlanor.elegant.AppPreferences;
import com.zenlanor.elegant.AppUtils;
import com.zenlanor.elegant.model.WallPaperUnit;
import com.zenlanor.elegant.widget.ConfirmCallback;
import com.zenlanor.elegant.widget.ConfirmDialog;

import java.io.File;

/**
 * The delete prompt's answer: OK deletes the current wallpaper's file and its stored entry.
 */
final class DeleteConfirmListener implements ConfirmCallback {

	final WallPaperBrowseActivity activity;
	final ConfirmDialog dialog;

	DeleteConfirmListener(final WallPaperBrowseActivity activity, final ConfirmDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onOk() {
		final WallPaperUnit unit = activity.wallpapers.get(activity.currentIndex);
		// A unit with no stored path is looked up by its url in the .WallpaperResources folder. If
		// no file is found either way, only the row is removed.
		final File file = unit.localPath != null ? new File(unit.localPath)
				: AppUtils.findDownloadedFile(activity, ".WallpaperResources", unit.url);
		if (file != null) {
			file.delete();
		}
		activity.getContentResolver().delete(AppPreferences.getInstance().getContentUri(activity, true, 564),
				"only_id = ?", new String[] { unit.onlyId });
		unit.downloadState = 0;
		activity.downloadBottom.showDownload();
	}

	@Override
	public final void onCancel() {
	}
}
