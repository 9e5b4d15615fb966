/*
 * Stand-in for the FreeWheel ad SDK (AdManager), class tv.freewheel.ad.Constants (the SDK's IConstants): not served by any registry.
 * Only the members the player calls. No ad is served: requests complete with no slots.
 */
package tv.freewheel.ad;

import tv.freewheel.ad.interfaces.IConstants;

class Constants implements IConstants {
    public String EVENT_REQUEST_COMPLETE() { return "requestComplete"; }
    public String EVENT_SLOT_PRELOADED() { return "slotPreloaded"; }
    public String EVENT_SLOT_STARTED() { return "slotStarted"; }
    public String EVENT_SLOT_ENDED() { return "slotEnded"; }
    public String EVENT_ERROR() { return "onError"; }
    public String EVENT_AD_IMPRESSION() { return "defaultImpression"; }
    public String EVENT_AD_COMPLETE() { return "complete"; }
    public String EVENT_AD_CLICK() { return "defaultClick"; }
    public String EVENT_AD_PAUSE() { return "_pause"; }
    public String EVENT_AD_RESUME() { return "_resume"; }
    public String EVENT_AD_BUFFERING_START() { return "adBufferingStart"; }
    public String EVENT_AD_BUFFERING_END() { return "adBufferingEnd"; }
    public String EVENT_TYPE_CLICK() { return "CLICK"; }
    public String INFO_KEY_SLOT_CUSTOM_ID() { return "slotCustomId"; }
    public String INFO_KEY_SUCCESS() { return "success"; }
    public String INFO_KEY_ERROR_INFO() { return "errorInfo"; }
    public String INFO_KEY_ERROR_CODE() { return "errorCode"; }
    public String INFO_KEY_AD_ID() { return "adId"; }
    public String INFO_KEY_ADINSTANCE() { return "adInstance"; }
    public String PARAMETER_CLICK_DETECTION() { return "clickDetection"; }
    public String ADUNIT_PREROLL() { return "PREROLL"; }
    public String ADUNIT_MIDROLL() { return "MIDROLL"; }
    public String ADUNIT_PAUSE_MIDROLL() { return "PAUSE_MIDROLL"; }
}
