/*
 * Stand-in for the FreeWheel ad SDK (AdManager), class tv.freewheel.ad.AdInstance: not served by any registry.
 * Only the members the player calls. No ad is served: requests complete with no slots.
 */
package tv.freewheel.ad;

import java.util.ArrayList;

import tv.freewheel.ad.interfaces.ICreativeRendition;
import tv.freewheel.ad.interfaces.IRendererController;
import tv.freewheel.ad.interfaces.ISlot;

/**
 * An ad of a slot. The stand-in serves no slot, so none is ever built.
 */
public abstract class AdInstance {

    public abstract ISlot getSlot();

    public abstract ArrayList<String> getEventCallbackURLs(String eventName, String eventType);

    public abstract IRendererController getRendererController();

    public abstract ArrayList<ICreativeRendition> getAllCreativeRenditions();
}
