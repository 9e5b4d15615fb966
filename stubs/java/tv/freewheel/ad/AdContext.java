/*
 * Stand-in for the FreeWheel ad SDK (AdManager), class tv.freewheel.ad.AdContext (the SDK's IAdContext): not served by any registry.
 * Only the members the player calls. No ad is served: requests complete with no slots.
 */
package tv.freewheel.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.freewheel.ad.interfaces.IAdContext;
import tv.freewheel.ad.interfaces.IConstants;
import tv.freewheel.ad.interfaces.IEventListener;
import tv.freewheel.ad.interfaces.ISlot;
import tv.freewheel.ad.request.config.AdRequestConfiguration;
import tv.freewheel.extension.openmeasurement.FWOMSDKFriendlyObstructionConfiguration;

/**
 * Answers every request, on the main thread, with a successful completion that carries no slot.
 */
class AdContext implements IAdContext {

    private final IConstants constants = new Constants();
    private final Map<String, List<IEventListener>> listeners = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean disposed;

    @Override
    public IConstants getConstants() {
        return constants;
    }

    @Override
    public void addEventListener(String eventName, IEventListener listener) {
        List<IEventListener> list = listeners.get(eventName);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(eventName, list);
        }
        list.add(listener);
    }

    @Override
    public void removeEventListener(String eventName, IEventListener listener) {
        List<IEventListener> list = listeners.get(eventName);
        if (list != null) {
            list.remove(listener);
        }
    }

    @Override
    public void submitRequestWithConfiguration(AdRequestConfiguration configuration, double timeout) {
        // The real SDK sends this request to the ad server; this stub ignores the configuration
        // and timeout, sends nothing, and only posts a success completion to the main thread, so
        // listeners still fire after the call returns.
        handler.post(() -> {
            if (disposed) {
                return;
            }
            HashMap<String, Object> data = new HashMap<>();
            data.put(constants.INFO_KEY_SUCCESS(), "true");
            Event event = new Event(constants.EVENT_REQUEST_COMPLETE(), data);
            List<IEventListener> list = listeners.get(constants.EVENT_REQUEST_COMPLETE());
            if (list != null) {
                for (IEventListener listener : new ArrayList<>(list)) {
                    listener.run(event);
                }
            }
        });
    }

    @Override
    public ArrayList<ISlot> getSlotsByTimePositionClass(IConstants.TimePositionClass timePositionClass) {
        // Always empty here, where the real SDK returns the slots of the ad response.
        return new ArrayList<>();
    }

    @Override
    public ISlot getSlotByCustomId(String customId) {
        return null;
    }

    @Override
    public void dispose() {
        disposed = true;
        listeners.clear();
    }

    @Override
    public void setActivity(Activity activity) {
    }

    @Override
    public void setActivityState(IConstants.ActivityState state) {
    }

    @Override
    public void setVideoState(IConstants.VideoState state) {
    }

    @Override
    public void registerVideoDisplayBase(ViewGroup view) {
    }

    @Override
    public void setParameter(String name, Object value, IConstants.ParameterLevel level) {
    }

    @Override
    public void setAdVolume(float volume) {
    }

    @Override
    public void loadExtension(String className) {
    }

    @Override
    public void addFriendlyObstruction(FWOMSDKFriendlyObstructionConfiguration configuration) {
    }
}
