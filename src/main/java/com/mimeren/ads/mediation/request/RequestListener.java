package com.mimeren.ads.mediation.request;

import com.mimeren.ads.mediation.ad.MediationAdItem;

import java.util.List;

/**
 * Told the result of a chain of ad requests: the loaded ads, or the last failure.
 */
public interface RequestListener {

    /**
     * Called once for a chain; with Facebook, the list may hold fewer ads than were asked for.
     */
    void onSuccess(List<MediationAdItem> ads);

    /**
     * Receives only the last link's error.
     */
    void onFailed(String error);
}
