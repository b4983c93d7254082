package com.zenlanor.ads;

/**
 * Holds an Advertising ID together with its Limit Ad Tracking preference.
 */
public final class AdvertisingIdInfo {
    /**
     * Set once at construction and never changed afterwards.
     */
    private final String id;
    /**
     * Kept alongside the ID but has no getter here, so only this class reads it.
     */
    private final boolean limitAdTracking;

    /**
     * Initialize this info class with the given Advertising ID and Limit Ad Tracking preference.
     *
     * @param id              the Advertising ID
     * @param limitAdTracking the Limit Ad Tracking preference
     */
    AdvertisingIdInfo(String id, boolean limitAdTracking) {
        this.id = id;
        this.limitAdTracking = limitAdTracking;
    }

    /**
     * Returns the Advertising ID.
     *
     * @return the Advertising ID
     */
    public final String getId() {
        return id;
    }

}
