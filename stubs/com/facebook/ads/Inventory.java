// Stand-in for the Facebook Audience Network's ad server: the placements it fills.
package com.facebook.ads;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads stubs/com/facebook/ads/placements.tsv (run from the project's root): one ad a row,
 * placement id, kind, title, body, call to action, icon url, cover url, link.
 */
final class Inventory {

    static List<String[]> find(String placementId, String kind) {
        List<String[]> rows = new ArrayList<String[]>();
        try {
            BufferedReader in = new BufferedReader(new FileReader("stubs/com/facebook/ads/placements.tsv"));
            String line;
            while ((line = in.readLine()) != null) {
                String[] row = line.split("\t");
                if (row[0].equals(placementId) && row[1].equals(kind)) {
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
