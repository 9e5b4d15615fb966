/*
 * Stream kinds sent as streamingType; only REPLAY selects replay behaviors.
 */
package fr.evdevio.streamingtagkotlin.enumeration

enum class StreamingType constructor(val value: String) {

    LIVE("live"),
    LIVE_TIMESHIFTING("timeshifting"),
    REPLAY("replay");
}
