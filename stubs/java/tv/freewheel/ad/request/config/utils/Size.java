/*
 * Stand-in for the FreeWheel ad SDK (AdManager), class tv.freewheel.ad.request.config.utils.Size: not served by any registry.
 * Only the members the player calls. No ad is served: requests complete with no slots.
 */
package tv.freewheel.ad.request.config.utils;

public class Size {

    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
