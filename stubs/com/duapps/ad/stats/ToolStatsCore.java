// Stand-in for the DU stats SDK: records reported events.
package com.duapps.ad.stats;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the DU stats SDK's core: reportEvent queues each event (type, content, count) as a
 * line in the app's "_tool_stats" preferences, where an upload would take it from.
 */
public class ToolStatsCore {

    private static ToolStatsCore instance;
    private final Context context;

    private ToolStatsCore(Context context) {
        this.context = context;
    }

    public static synchronized ToolStatsCore getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new ToolStatsCore(application);
        }
        return instance;
    }

    public void reportEvent(String type, String content, int count) {
        SharedPreferences prefs = context.getSharedPreferences("_tool_stats", Context.MODE_PRIVATE);
        String events = prefs.getString("events", "");
        prefs.edit().putString("events", events + type + "\t" + content + "\t" + count + "\n").apply();
    }
}
