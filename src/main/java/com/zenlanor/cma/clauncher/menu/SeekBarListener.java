package com.zenlanor.cma.clauncher.menu;

/**
 * Told of each progress change of a {@link VerticalSeekBar}; fromUser is true for a drag.
 */
public interface SeekBarListener {
    /**
     * Also called after setProgress from code, then with fromUser false. Never called when the
     * clamped value equals the current one.
     */
    void onProgressChanged(int progress, boolean fromUser);
}
