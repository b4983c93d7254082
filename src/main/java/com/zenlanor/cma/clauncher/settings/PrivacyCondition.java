/*
 * Single yes-or-no check that PrivacyDialog consults through its condition to answer
 * isConditionMet.
 */
package com.zenlanor.cma.clauncher.settings;

public interface PrivacyCondition {
    boolean isEnabled();
}
