// Stand-in for Google Mobile Ads' ad server: the ad units it fills.
package com.google.android.gms.ads;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads stubs/com/google/android/gms/ads/placements.tsv (run from the project's root): one ad a
 * row, ad unit id, kind, headline, body, call to action, icon or logo url, image url, link.
 */
final class Inventory {

    static List<String[]> find(String adUnitId, String kind) {
        List<String[]> rows = new ArrayList<String[]>();
        try {
            BufferedReader in = new BufferedReader(new FileReader("stubs/com/google/android/gms/ads/placements.tsv"));
            String line;
            while ((line = in.readLine()) != null) {
                String[] row = line.split("\t");
                if (row[0].equals(adUnitId) && row[1].equals(kind)) {
                    rows.add(row);
                }
            }
            in.close();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }
}
