/*
 * Started from closeMenu one second after a qualifying close, it opens RateUsActivity through the
 * launcher's startActivitySafely, passing null as the second argument.
 */
package com.zenlanor.cma.clauncher.menu;

import android.content.Intent;

import com.zenlanor.cma.RateUsActivity;

final class RateUsRunnable implements Runnable {

    final ControlCenterMenu menu;

    RateUsRunnable(ControlCenterMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void run() {
        menu.launcher.startActivitySafely(new Intent(menu.launcher, RateUsActivity.class), null);
    }
}
