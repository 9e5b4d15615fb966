/*
 * Stand-in for the FreeWheel ad SDK (AdManager), class tv.freewheel.ad.AdManager: not served by any registry.
 * Only the members the player calls. No ad is served: requests complete with no slots.
 */
package tv.freewheel.ad;

import android.content.Context;

import tv.freewheel.ad.interfaces.IAdContext;
import tv.freewheel.ad.interfaces.IAdManager;

public class AdManager implements IAdManager {

    private int networkId;

    public static IAdManager getInstance(Context context) {
        return new AdManager();
    }

    @Override
    public void setNetwork(int networkId) {
        this.networkId = networkId;
    }

    @Override
    public IAdContext newContext() {
        return new AdContext();
    }
}
