package fr.evdevio.streamingtagkotlin.hit

/**
 * Parameters of a hit; value is the name of the query parameter.
 */
enum class HitParamType constructor(val value: String) {

    // Session and event
    SERIAL("serial"),
    CMS_VI("cmsVI"),
    RANK("rank"),
    EVENT_STATE("event"),
    EVENT_TYPE("eventType"),
    POSITION("position"),
    PREVIOUS_POSITION("previousPosition"),
    OFFSET("offset"),

    // Stream
    CONSENT_TYPE("consent"),
    STREAMING_TYPE("streamingType"),
    IMPLEMENTATION("implementation"),
    STREAM_NAME("streamName"),
    STREAM_LENGTH("streamLength"),

    // Environment
    TAG_NAME("tagName"),
    TAG_VERSION("tagVersion"),
    DEVICE_ID("deviceId"),
    USER_ID("userId"),
    REACHABILITY("reachability"),
    TRANSMISSION_TYPE("transmission"),

    // Customer values
    STREAM_CATEGORY("streamCategory"),
    MEDIA_PROVIDER("mediaProvider"),
    CONSENT_STRING("consentString"),
    IS_CASTING("cast"),
    MEDIA_DIFF_MODE("mediaDiffMode"),
    MEDIA_CONTENT_ID("mediaContentId"),
    MEDIA_CHANNEL("mediaChannel"),
    NET_MEASUREMENT("netMeasurement"),
    LEVEL1("level1"),
    LEVEL2("level2"),
    LEVEL3("level3"),
    LEVEL4("level4"),
    LEVEL5("level5"),

    // The multi levels list fills ml1, ml2, ... (see Hit); these replace one entry of it.
    MULTI_LEVEL1("ml1"),
    MULTI_LEVEL2("ml2"),
    MULTI_LEVEL3("ml3"),
    MULTI_LEVEL4("ml4"),
    MULTI_LEVEL5("ml5"),
    MULTI_LEVEL6("ml6"),
    MULTI_LEVEL7("ml7"),
    MULTI_LEVEL8("ml8"),
    MULTI_LEVEL9("ml9"),
    MULTI_LEVEL10("ml10"),
    MULTI_LEVEL11("ml11");
}
