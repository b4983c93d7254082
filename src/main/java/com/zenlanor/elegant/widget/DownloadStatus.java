package com.zenlanor.elegant.widget;

/**
 * States of the download bar at the bottom of the wallpaper screen.
 */
public final class DownloadStatus {

	/**
	 * The values DownLoadItemBottom.getStatus reports, one per show method.
	 */
	public static final int DOWNLOAD = 0;
	public static final int DOWNLOADING = 1;
	public static final int DOWNLOADED = 2;
	public static final int APPLIED = 3;
}
