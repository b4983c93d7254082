/*
 * Closes the control center when its root view is tapped. It goes through closeMenu, so the
 * animation setting and the rate-us counter both apply.
 */
package com.zenlanor.cma.clauncher.menu;

import android.view.View;

final class MenuRootClickListener implements View.OnClickListener {

    final ControlCenterMenu menu;

    MenuRootClickListener(ControlCenterMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void onClick(View view) {
        this.menu.closeMenu();
    }
}
