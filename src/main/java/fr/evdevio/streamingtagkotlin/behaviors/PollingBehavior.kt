/*
 * Sends periodic POLLING hits through the session manager on a java.util.Timer thread. start and
 * stop are synchronized and share one nullable timer, whose presence is what isStarted reports.
 */
package fr.evdevio.streamingtagkotlin.behaviors

import fr.evdevio.streamingtagkotlin.enumeration.EventState
import fr.evdevio.streamingtagkotlin.enumeration.EventType
import fr.evdevio.streamingtagkotlin.hit.StreamingEvent
import fr.evdevio.streamingtagkotlin.providers.user.UserInfoProvider
import fr.evdevio.streamingtagkotlin.session.SessionManager
import java.util.Timer
import kotlin.concurrent.scheduleAtFixedRate

/**
 * Sends a POLLING event with the player position every POLLING_INTERVAL ms while started. The
 * session gives it the state of the last state event.
 */
internal class PollingBehavior(
    private val sessionManager: SessionManager,
    private val userInfoProvider: UserInfoProvider
) {

    companion object {
        /**
         * In milliseconds: the first poll fires 30 s after start, then every 30 s.
         */
        private const val POLLING_INTERVAL = 30000L
    }

    private var pollingTimer: Timer? = null

    fun isStarted() = pollingTimer != null

    @Synchronized
    fun start() {
        // Cancelling any running timer first makes a second start restart the period instead of
        // leaving two timers firing.
        stop()
        pollingTimer = Timer().apply {
            scheduleAtFixedRate(POLLING_INTERVAL, POLLING_INTERVAL) { poll() }
        }
    }

    @Synchronized
    fun stop() {
        pollingTimer?.cancel()
        pollingTimer = null
    }

    private fun poll() {
        // Position falls back to 0 without a position callback, and offset stays null without an
        // offset callback.
        sessionManager.send(
            StreamingEvent(
                userInfoProvider.positionCallback?.invoke() ?: 0,
                userInfoProvider.offsetCallback?.invoke(),
                EventState.PLAY,
                EventType.POLLING
            )
        )
    }
}
