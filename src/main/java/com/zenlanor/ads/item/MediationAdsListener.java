/*
 * Declares no methods; setting one on MediationAdsItemView only stops bindAd from forcing that
 * view visible.
 */
package com.zenlanor.ads.item;

public interface MediationAdsListener {

}
