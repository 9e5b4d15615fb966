package fr.evdevio.streamingtagkotlin.enumeration

/**
 * STATE for the player's own play/pause/stop events, POLLING for the periodic position reports.
 */
enum class EventType constructor(val value: String) {

    STATE("state"),
    POLLING("polling");
}
