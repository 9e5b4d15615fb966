/*
 * Stand-in for the FreeWheel ad SDK (AdManager), interface tv.freewheel.ad.interfaces.IConstants: not served by any registry.
 * Only the members the player calls. No ad is served: requests complete with no slots.
 */
package tv.freewheel.ad.interfaces;

public interface IConstants {

    enum TimePositionClass { PREROLL, MIDROLL, PAUSE_MIDROLL }

    enum VideoState { PLAYING, PAUSED, STOPPED, COMPLETED }

    enum ActivityState { PAUSED, RESUMED }

    enum IdType { CUSTOM }

    enum VideoAssetDurationType { EXACT, VARIABLE }

    enum VideoAssetAutoPlayType { ATTENDED }

    enum RequestMode { LIVE }

    enum ParameterLevel { GLOBAL }

    enum CapabilityStatus { ON }

    enum FWFriendlyObstructionPurpose { VIDEO_CONTROLS }

    String EVENT_REQUEST_COMPLETE();

    String EVENT_SLOT_PRELOADED();

    String EVENT_SLOT_STARTED();

    String EVENT_SLOT_ENDED();

    String EVENT_ERROR();

    String EVENT_AD_IMPRESSION();

    String EVENT_AD_COMPLETE();

    String EVENT_AD_CLICK();

    String EVENT_AD_PAUSE();

    String EVENT_AD_RESUME();

    String EVENT_AD_BUFFERING_START();

    String EVENT_AD_BUFFERING_END();

    String EVENT_TYPE_CLICK();

    String INFO_KEY_SLOT_CUSTOM_ID();

    String INFO_KEY_SUCCESS();

    String INFO_KEY_ERROR_INFO();

    String INFO_KEY_ERROR_CODE();

    String INFO_KEY_AD_ID();

    String INFO_KEY_ADINSTANCE();

    String PARAMETER_CLICK_DETECTION();

    String ADUNIT_PREROLL();

    String ADUNIT_MIDROLL();

    String ADUNIT_PAUSE_MIDROLL();
}
