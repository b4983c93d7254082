/*
 * Refresh step posted by LeftScreenContainer.scheduleRefresh: if the ad at the current index has
 * source "facebook", it advances through showNextAd, while ads from other sources stay on screen.
 */
package com.zenlanor.cma.clauncher.leftscreen;

import com.mimeren.ads.mediation.ad.MediationAdItem;

final class AdRefreshTask implements Runnable {
    final LeftScreenContainer container;

    AdRefreshTask(LeftScreenContainer container) {
        this.container = container;
    }

    @Override
    public final void run() {
        try {
            // Only Facebook ads are rotated on refresh
            if (container.adItems != null
                    && container.adItems.size() > container.adIndex) {
                MediationAdItem item = container.adItems.get(container.adIndex);
                if (item != null && "facebook".equals(item.getAdSource())) {
                    container.showNextAd();
                }
            }
        } catch (Exception e) {
            // Exceptions are printed and swallowed so none escapes the handler callback.
            e.printStackTrace();
        }
    }
}
