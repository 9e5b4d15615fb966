package fr.evdevio.streamingtagkotlin.behaviors

import fr.evdevio.streamingtagkotlin.enumeration.EventState

/**
 * Turns the player's events into streaming events for the session manager.
 */
interface Behavior {

    fun notifyEvent(eventState: EventState)

    fun notifyEvent(eventState: EventState, position: Int)

    /**
     * Ends the stream (a STOP event).
     */
    fun stop()

    /**
     * No event is sent anymore.
     */
    fun disable()

    /**
     * Polling is suspended until wakeup.
     */
    fun snooze()

    fun wakeup()
}
