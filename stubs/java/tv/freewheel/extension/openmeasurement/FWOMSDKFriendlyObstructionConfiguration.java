/*
 * Stand-in for the FreeWheel ad SDK (AdManager), class tv.freewheel.extension.openmeasurement.FWOMSDKFriendlyObstructionConfiguration: not served by any registry.
 * Only the members the player calls. No ad is served: requests complete with no slots.
 */
package tv.freewheel.extension.openmeasurement;

import android.view.View;

import tv.freewheel.ad.interfaces.IConstants;

public class FWOMSDKFriendlyObstructionConfiguration {

    public final View view;
    public final IConstants.FWFriendlyObstructionPurpose purpose;
    public final String reason;

    public FWOMSDKFriendlyObstructionConfiguration(View view, IConstants.FWFriendlyObstructionPurpose purpose, String reason) {
        this.view = view;
        this.purpose = purpose;
        this.reason = reason;
    }
}
