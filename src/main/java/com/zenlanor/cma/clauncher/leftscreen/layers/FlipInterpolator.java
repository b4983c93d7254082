package com.zenlanor.cma.clauncher.leftscreen.layers;

import android.view.animation.Interpolator;

/**
 * Drops the incoming digit in fast and slows it as it lands.
 */
final class FlipInterpolator implements Interpolator {

    final LeftScreenTimeLayer layer;

    FlipInterpolator(LeftScreenTimeLayer layer) {
        this.layer = layer;
    }

    @Override
    public final float getInterpolation(float input) {
        // This is an ease-out curve, 1 - (1 - t)^2; at t = 0.5 the digit has already covered 0.75.
        return 1f - (1f - input) * (1f - input);
    }
}
