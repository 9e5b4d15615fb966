/*
 * Stand-in for the NPAW (Youbora) video analytics SDK, class com.npaw.youbora.lib6.YouboraLog: not served by any registry.
 * Only the members the player calls; it records state locally and sends nothing.
 */
package com.npaw.youbora.lib6;

import android.util.Log;

public class YouboraLog {

    public enum Level {
        SILENT, ERROR, WARNING, NOTICE, DEBUG, VERBOSE
    }

    private static Level debugLevel = Level.ERROR;

    public static void setDebugLevel(Level level) {
        debugLevel = level;
    }

    public static void debug(String message) {
        if (debugLevel.ordinal() >= Level.DEBUG.ordinal()) {
            Log.d("Youbora", message);
        }
    }
}
