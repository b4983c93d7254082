/*
 * Loads the raw switches resource once into a Properties table held by a lazily built singleton
 * and answers boolean lookups from it; getInstance is synchronized, so concurrent first calls
 * share one instance.
 */
package com.zenlanor.cma;

import android.content.Context;

import com.zenlanor.cma.clauncher.LauncherApplication;
import com.zenlanor.cma.clauncher.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The app's switches, read from res/raw/switches (key=value lines); a switch that is not there
 * takes the caller's default.
 */
public final class SwitchService {

    private static SwitchService instance;

    private final Properties switches = new Properties();

    private SwitchService(Context context) {
        try {
            InputStream in = context.getResources().openRawResource(R.raw.switches);
            switches.load(in);
            in.close();
        } catch (IOException e) {
            // A read failure becomes an unchecked exception, so the first getInstance call fails
            // rather than returning empty switches.
            throw new IllegalStateException(e);
        }
    }

    public static synchronized SwitchService getInstance() {
        if (instance == null) {
            // Built from LauncherApplication's stored instance, so this must not run before that
            // application's onCreate.
            instance = new SwitchService(LauncherApplication.getInstance());
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        String value = switches.getProperty(key);
        // Spaces are trimmed, and any text other than "true" in any letter case reads as false;
        // for example, "yes" gives false, not the default.
        return value == null ? defaultValue : Boolean.parseBoolean(value.trim());
    }
}
