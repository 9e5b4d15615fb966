/*
 * Forwards every notified event as a STATE hit and drives polling from three flags. PLAY starts
 * polling and STOP stops it. snooze and disable stop it too; wakeup restarts it only after a PLAY
 * with no STOP since.
 */
package fr.evdevio.streamingtagkotlin.behaviors.manual

import fr.evdevio.streamingtagkotlin.behaviors.Behavior
import fr.evdevio.streamingtagkotlin.behaviors.PollingBehavior
import fr.evdevio.streamingtagkotlin.enumeration.EventState
import fr.evdevio.streamingtagkotlin.enumeration.EventType
import fr.evdevio.streamingtagkotlin.hit.StreamingEvent
import fr.evdevio.streamingtagkotlin.session.SessionManager

/**
 * Sends each event the player notifies. Polling runs from the first PLAY to the STOP.
 */
internal abstract class ManualBehavior(
    private val sessionManager: SessionManager,
    private val pollingBehavior: PollingBehavior
) : Behavior {

    private var disabled = false
    private var snoozed = false
    private var started = false

    protected abstract fun offset(): Int?

    override fun notifyEvent(eventState: EventState, position: Int) {
        // A disabled behavior drops even STOP, so nothing reaches the session manager after
        // disable.
        if (disabled) return
        // The state hit is sent before polling is started or stopped.
        sessionManager.send(StreamingEvent(position, offset(), eventState, EventType.STATE))
        when (eventState) {
            EventState.PLAY -> {
                started = true
                // A PLAY while snoozed only marks started, and wakeup starts polling later. The
                // isStarted check keeps a repeated PLAY from restarting the 30 s period.
                if (!snoozed && !pollingBehavior.isStarted()) pollingBehavior.start()
            }
            EventState.STOP -> {
                started = false
                pollingBehavior.stop()
            }
            // PAUSE leaves polling as it was.
            EventState.PAUSE -> {}
        }
    }

    override fun disable() {
        disabled = true
        pollingBehavior.stop()
    }

    override fun snooze() {
        snoozed = true
        pollingBehavior.stop()
    }

    override fun wakeup() {
        snoozed = false
        // Example: PLAY, snooze, wakeup restarts polling; PLAY, STOP, snooze, wakeup does not.
        if (started && !disabled) pollingBehavior.start()
    }
}
