package com.mimeren.ads.mediation.ad.config;

import android.content.Context;

import com.zenlanor.cma.clauncher.LauncherApplication;
import com.zenlanor.cma.clauncher.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

/**
 * The mediation config that ships with the app (res/raw/mediation_config): the platforms tried for
 * each ad id by country, and each platform's placement id for an ad id.
 */
public final class MediationConfigurationItem {

    private static MediationConfigurationItem instance;

    /**
     * Each kept line split on whitespace. Lines are "strategy <ad id> <country> <platforms...>" or
     * "placement <platform> <ad unit> <id>".
     */
    private final List<String[]> lines = new ArrayList<String[]>();

    private MediationConfigurationItem(Context context) {
        Scanner in = new Scanner(context.getResources().openRawResource(R.raw.mediation_config), "UTF-8");
        while (in.hasNextLine()) {
            String line = in.nextLine().trim();
            // Blank lines and lines starting with '#' are skipped.
            if (line.length() > 0 && !line.startsWith("#")) {
                lines.add(line.split("\\s+"));
            }
        }
        in.close();
    }

    public static synchronized MediationConfigurationItem getInstance() {
        if (instance == null) {
            // The raw config is read once per process, through the launcher application's context.
            instance = new MediationConfigurationItem(LauncherApplication.getInstance());
        }
        return instance;
    }

    public String getAdIdByPlatformAndAdunit(String platform, String adunit) {
        // The first matching line wins.
        for (String[] line : lines) {
            if (line[0].equals("placement") && line[1].equals(platform) && line[2].equals(adunit)) {
                return line[3];
            }
        }
        return null;
    }

    /**
     * The platform names for the ad id in the country ("*" for any), in order; null when none is
     * set.
     */
    public List<String> getStrategy(String adId, String country) {
        for (String[] line : lines) {
            if (line[0].equals("strategy") && line[1].equals(adId) && line[2].equals(country)) {
                // A view over the split line: it is fixed in size, so callers cannot add to it.
                // The platforms keep their config order.
                return Arrays.asList(line).subList(3, line.length);
            }
        }
        return null;
    }
}
