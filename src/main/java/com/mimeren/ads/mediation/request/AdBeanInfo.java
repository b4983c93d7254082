package com.mimeren.ads.mediation.request;

/**
 * What a caller asks for: the ad id, fallback placement ids per platform and how many ads.
 */
public class AdBeanInfo {

    public String mAdId;
    /**
     * Used only when the config has no Facebook placement for mAdId.
     */
    public String mFacebookId;
    /**
     * Used only when the config has no AdMob placement for mAdId.
     */
    public String mAdmobId;
    public String yeahMobiSlotId;
    /**
     * Only the Facebook request uses this count.
     */
    public int mAdsNumber;
}
