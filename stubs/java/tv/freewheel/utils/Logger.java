/*
 * Stand-in for the FreeWheel ad SDK (AdManager), class tv.freewheel.utils.Logger: not served by any registry.
 * Only the members the player calls. No ad is served: requests complete with no slots.
 */
package tv.freewheel.utils;

public class Logger {

    private static int logLevel;

    public static void setLogLevel(int level) {
        logLevel = level;
    }
}
