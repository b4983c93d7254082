/*
 * Runs on the container's handler after ads arrive: stores the new list, resets the index to its
 * first ad, shows that ad and logs a banner-shown analytics event.
 */
package com.zenlanor.cma.clauncher.leftscreen;

import com.zenlanor.elegant.analytics.Analytics;

import java.util.List;

final class AdListUpdateTask implements Runnable {
    final AdRequestListener listener;
    final List items;

    AdListUpdateTask(AdRequestListener listener, List items) {
        this.listener = listener;
        this.items = items;
    }

    @Override
    public final void run() {
        listener.container.adIndex = 0;
        listener.container.adItems = items;
        listener.container.displayAd();
        Analytics.getInstance();
        Analytics.logEvent(
                "leftpage_show_bannar");
    }
}
