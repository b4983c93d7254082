/*
 * Animation listener for an incoming clock digit. The start and repeat events do nothing, and at
 * the end it makes the digit view visible so that the digit stays shown after the flip-in.
 */
package com.zenlanor.cma.clauncher.leftscreen.layers;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

/**
 * Keeps the incoming digit shown once its flip-in ends.
 */
final class FlipInListener implements Animation.AnimationListener {

    final LeftScreenTimeLayer layer;
    final ImageView digitView;

    FlipInListener(LeftScreenTimeLayer layer, ImageView digitView) {
        this.layer = layer;
        this.digitView = digitView;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // VISIBLE here leaves the digit showing once the animation stops drawing it.
        digitView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
