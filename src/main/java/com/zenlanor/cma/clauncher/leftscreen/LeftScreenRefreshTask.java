/*
 * Posted after a fling closes the left screen; restarts the left screen's ad rotation through
 * scheduleRefresh.
 */
package com.zenlanor.cma.clauncher.leftscreen;

final class LeftScreenRefreshTask implements Runnable {
    final MainContentContainer container;

    LeftScreenRefreshTask(MainContentContainer container) {
        this.container = container;
    }

    @Override
    public final void run() {
        container.leftScreen.scheduleRefresh();
    }
}
