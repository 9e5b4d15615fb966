/*
 * Stand-in for the FreeWheel ad SDK (AdManager), interface tv.freewheel.ad.interfaces.ISlot: not served by any registry.
 * Only the members the player calls. No ad is served: requests complete with no slots.
 */
package tv.freewheel.ad.interfaces;

import java.util.ArrayList;

import tv.freewheel.ad.AdInstance;

public interface ISlot {
    String getCustomId();

    int getSlotType();

    IConstants.TimePositionClass getSlotTimePositionClass();

    double getTotalDuration();

    double getPlayheadTime();

    ArrayList<AdInstance> getAdInstances();

    void play();

    void stop();

    void pause();

    void resume();

    void preload();
}
