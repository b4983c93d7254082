/*
 * Clears the menu's animating flag. MenuAnimationListener posts it 100 ms after an animation ends,
 * so show and hide stay blocked until then.
 */
package com.zenlanor.cma.clauncher.menu;

final class ResetAnimatingRunnable implements Runnable {

    final MenuAnimationListener listener;

    ResetAnimatingRunnable(MenuAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.menu.animating = false;
    }

}
