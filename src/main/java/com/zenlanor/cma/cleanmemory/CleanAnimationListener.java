package com.zenlanor.cma.cleanmemory;

import android.animation.Animator;

/**
 * Hands the end of the clean animation on to the layer; start, cancel and repeat are ignored.
 */
final class CleanAnimationListener implements Animator.AnimatorListener {
    final CleanMemoryLayer layer;

    CleanAnimationListener(CleanMemoryLayer layer) {
        this.layer = layer;
    }

    @Override
    public final void onAnimationStart(Animator arg0) {

    }

    @Override
    public final void onAnimationEnd(Animator arg0) {
        CleanMemoryLayer.onCleanAnimationEnd(layer);
    }

    @Override
    public final void onAnimationCancel(Animator arg0) {
    }

    @Override
    public final void onAnimationRepeat(Animator arg0) {
    }
}
