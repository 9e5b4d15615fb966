/*
 * Stand-in for the FreeWheel ad SDK (AdManager), class tv.freewheel.ad.request.config.KeyValueConfiguration: not served by any registry.
 * Only the members the player calls. No ad is served: requests complete with no slots.
 */
package tv.freewheel.ad.request.config;

public class KeyValueConfiguration {

    public final String key;
    public final String value;

    public KeyValueConfiguration(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
