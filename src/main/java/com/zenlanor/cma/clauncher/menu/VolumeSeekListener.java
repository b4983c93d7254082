package com.zenlanor.cma.clauncher.menu;

import android.media.AudioManager;

/**
 * Sets the music stream to the bar position.
 */
final class VolumeSeekListener implements SeekBarListener {

    final ControlCenterMenu menu;

    VolumeSeekListener(ControlCenterMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void onProgressChanged(int progress, boolean fromUser) {
        if (this.menu.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) != progress) {
            this.menu.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
            // A same-level adjust that shows the UI and plays the sound brings up the volume
            // indicator without changing the level.
            this.menu.audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_SAME,
                    AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
        }
    }

}
