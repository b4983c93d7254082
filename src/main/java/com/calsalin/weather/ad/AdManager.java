package com.calsalin.weather.ad;

/**
 * The SDK's ad manager, kept by the weather page while it shows its ad card.
 */
public class AdManager {

    private static AdManager instance;

    /**
     * Created on first use; synchronized, so every thread gets the same instance.
     */
    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }
}
