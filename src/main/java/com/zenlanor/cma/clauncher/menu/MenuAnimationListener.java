/*
 * Keeps the menu's animating flag in step with its show and hide animations, and clears the
 * wallpaper after hide animations. The flag is set when an animation starts and cleared 100 ms
 * after it ends through ResetAnimatingRunnable. hide sets hideAfterAnimation before starting an
 * animation, and show clears it.
 */
package com.zenlanor.cma.clauncher.menu;

import android.view.animation.Animation;

public final class MenuAnimationListener implements Animation.AnimationListener {

    final ControlCenterMenu menu;
    boolean hideAfterAnimation;

    public MenuAnimationListener(ControlCenterMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        menu.animating = true;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The 100 ms delay keeps show and hide blocked briefly after the end callback.
        menu.rootView.postDelayed(new ResetAnimatingRunnable(this), 100L);
        if(hideAfterAnimation) {
        	menu.resetWallpaper();
        }
    }

}
