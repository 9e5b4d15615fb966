/*
 * Stand-in for the FreeWheel ad SDK (AdManager), interface tv.freewheel.ad.interfaces.IRendererController: not served by any registry.
 * Only the members the player calls. No ad is served: requests complete with no slots.
 */
package tv.freewheel.ad.interfaces;

public interface IRendererController {
    void processEvent(String eventName);
}
