/*
 * Animation listener for an outgoing digit of the left screen's clock; only the end event acts,
 * hiding the digit view once its flip-out finishes.
 */
package com.zenlanor.cma.clauncher.leftscreen.layers;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

/**
 * Hides the outgoing digit when its flip-out ends.
 */
final class FlipEndListener implements Animation.AnimationListener {

    final LeftScreenTimeLayer layer;
    final ImageView digitView;

    FlipEndListener(LeftScreenTimeLayer layer, ImageView digitView) {
        this.layer = layer;
        this.digitView = digitView;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // INVISIBLE rather than GONE keeps the digit's space in the layout, so the other digits do
        // not shift when it disappears.
        digitView.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
