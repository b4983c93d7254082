package com.zenlanor.cma.clauncher;

import android.content.Context;

/**
 * The stored home-screen transition effect, one of the values of {@code R.array.effect_name_values}.
 */
public final class PrefUtil {

    private static final String EFFECT = "effect";

    public static String getEffectValue(Context context) {
        // An unset value reads as "5"; both methods must use the same file name and key.
        return context.getSharedPreferences("launcher_settings", Context.MODE_PRIVATE).getString(EFFECT, "5");
    }

    public static void setEffectValue(Context context, String value) {
        // apply writes to disk in the background, but a read made right after already sees the new
        // value.
        context.getSharedPreferences("launcher_settings", Context.MODE_PRIVATE).edit().putString(EFFECT, value).apply();
    }
}
