// Stand-in for the Facebook Audience Network SDK: why an ad did not load.
package com.facebook.ads;

/**
 * A load failure and its message.
 */
public class AdError {

    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
