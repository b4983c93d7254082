package com.zenlanor.cma.clauncher;

/**
 * String helpers of the settings.
 */
public final class StringUtil {

    /**
     * The first of a list of choices is its default.
     */
    public static String getDefaultValue(String[] values) {
        // An empty array throws ArrayIndexOutOfBoundsException, since there is no fallback value.
        return values[0];
    }
}
