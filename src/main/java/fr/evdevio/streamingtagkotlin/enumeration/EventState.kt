/*
 * Player states; value is sent as each hit's event parameter.
 */
package fr.evdevio.streamingtagkotlin.enumeration

enum class EventState constructor(val value: String) {

    PLAY("play"),
    PAUSE("pause"),
    STOP("stop");
}
