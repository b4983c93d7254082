package com.mimeren.ads.mediation.ad;

import com.mimeren.ads.mediation.ad.config.MediationConfigurationItem;

import java.util.List;
import java.util.Locale;

/**
 * Picks the order of ad platforms for an ad id: the one set for the device's country, else the
 * one for any country.
 */
public final class MediationAdsManager {

    private static final MediationAdsManager INSTANCE = new MediationAdsManager();

    public static MediationAdsManager getInstance() {
        return INSTANCE;
    }

    public List<String> parseStrategyFromLocale(String adId) {
        MediationConfigurationItem config = MediationConfigurationItem.getInstance();
        // With no country in the locale, the country is "". The config is split on whitespace and
        // never holds an empty token, so the lookup falls back to "*".
        List<String> strategy = config.getStrategy(adId, Locale.getDefault().getCountry());
        // Null when neither the country nor "*" has a strategy line.
        return strategy != null ? strategy : config.getStrategy(adId, "*");
    }
}
