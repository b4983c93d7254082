/*
 * Animator listener that passes only the end of an animation on to
 * CleanMemoryLayer.onCleanAnimationEnd, for the layer it was built with.
 */
package com.zenlanor.cma.cleanmemory;

import android.animation.Animator;

final class CleanAnimationListener implements Animator.AnimatorListener {
    final CleanMemoryLayer layer;

    CleanAnimationListener(CleanMemoryLayer layer) {
        this.layer = layer;
    }

    @Override
    public final void onAnimationStart(Animator animation) {

    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        CleanMemoryLayer.onCleanAnimationEnd(layer);
    }

    /**
     * Empty; Animator still reports end after a cancel, so the layer callback runs then too.
     */
    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }
}
