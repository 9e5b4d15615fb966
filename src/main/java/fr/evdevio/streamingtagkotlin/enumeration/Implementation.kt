package fr.evdevio.streamingtagkotlin.enumeration

/**
 * MANUAL: the player notifies each event. AUTOMATIC: the library probes the player itself.
 */
enum class Implementation constructor(val value: String) {

    MANUAL("manual"),
    AUTOMATIC("automatic");
}
