package com.zenlanor.elegant.wallpaper;

/**
 * What the wallpaper screen shows over the wallpaper: its controls, or the desktop icons.
 */
final class DisplayMode {

	/**
	 * Plain int modes, compared by value.
	 */
	static final int NORMAL = 0;
	static final int DESKTOP = 1;
}
