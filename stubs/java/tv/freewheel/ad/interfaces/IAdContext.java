/*
 * Stand-in for the FreeWheel ad SDK (AdManager), interface tv.freewheel.ad.interfaces.IAdContext: not served by any registry.
 * Only the members the player calls. No ad is served: requests complete with no slots.
 */
package tv.freewheel.ad.interfaces;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.ArrayList;

import tv.freewheel.ad.request.config.AdRequestConfiguration;
import tv.freewheel.extension.openmeasurement.FWOMSDKFriendlyObstructionConfiguration;

public interface IAdContext {
    IConstants getConstants();

    void addEventListener(String eventName, IEventListener listener);

    void removeEventListener(String eventName, IEventListener listener);

    void setActivity(Activity activity);

    void setActivityState(IConstants.ActivityState state);

    void setVideoState(IConstants.VideoState state);

    void registerVideoDisplayBase(ViewGroup view);

    void setParameter(String name, Object value, IConstants.ParameterLevel level);

    void setAdVolume(float volume);

    void loadExtension(String className);

    void addFriendlyObstruction(FWOMSDKFriendlyObstructionConfiguration configuration);

    void submitRequestWithConfiguration(AdRequestConfiguration configuration, double timeout);

    ArrayList<ISlot> getSlotsByTimePositionClass(IConstants.TimePositionClass timePositionClass);

    ISlot getSlotByCustomId(String customId);

    void dispose();
}
