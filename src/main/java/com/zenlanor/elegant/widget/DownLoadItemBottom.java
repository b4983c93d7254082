/*
 * Keeps three things of the bottom bar in step through one private show method: the button text,
 * the delete button's visibility and a DownloadStatus code. Each public show call sets all three
 * at once. The delete button is visible only in the downloaded and applied states.
 */
package com.zenlanor.elegant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlanor.elegant.R;

/**
 * Bottom bar of the wallpaper screen: one button that downloads or applies, with its state, and a
 * delete button shown once the wallpaper is downloaded.
 */
public final class DownLoadItemBottom extends RelativeLayout {

	private TextView statusText;
	private View deleteView;
	private int status;

	public DownLoadItemBottom(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Must run after the bar's children exist and before any show call, because it looks up the
	 * views that show writes to.
	 */
	public final void init(final Context context, final boolean progressEnabled,
			final View.OnClickListener buttonListener, final View.OnClickListener deleteListener) {
		statusText = findViewById(R.id.tv_item_download_bottom);
		statusText.setOnClickListener(buttonListener);
		deleteView = findViewById(R.id.iv_btn_item_downlaod_bottom_delete);
		deleteView.setOnClickListener(deleteListener);
	}

	/**
	 * Before any show call this is 0, the DOWNLOAD code.
	 */
	public final int getStatus() {
		return status;
	}

	public final void showDownload() {
		show(DownloadStatus.DOWNLOAD, R.string.wallpaper_download, false);
	}

	public final void showDownloading() {
		show(DownloadStatus.DOWNLOADING, R.string.wallpaper_downloading, false);
	}

	public final void showApply() {
		show(DownloadStatus.DOWNLOADED, R.string.wallpaper_apply, true);
	}

	public final void showApplied() {
		show(DownloadStatus.APPLIED, R.string.wallpaper_applied, true);
	}

	private void show(final int status, final int textId, final boolean deletable) {
		this.status = status;
		statusText.setText(textId);
		deleteView.setVisibility(deletable ? View.VISIBLE : View.GONE);
	}
}
