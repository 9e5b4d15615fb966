/*
 * Turns a polled player state into live-stream playback events. Once per second, probe() reads the
 * state from userInfoProvider's playerStateCallback. It forwards PLAY or STOP to a wrapped
 * LiveBehavior only when the state crosses between playing and not playing. The playing flag is
 * shared between probe(), manual STOP notifications, snooze and disable; the last three clear it
 * so that the next observed PLAY is reported again. Probing starts at construction, stop, disable
 * and snooze halt it, and wakeup restarts it. Callers can only push STOP manually; PLAY and PAUSE
 * from them are logged and ignored.
 */
package fr.evdevio.streamingtagkotlin.behaviors.probe

import android.util.Log
import fr.evdevio.streamingtagkotlin.behaviors.PollingBehavior
import fr.evdevio.streamingtagkotlin.behaviors.manual.LiveBehavior
import fr.evdevio.streamingtagkotlin.enumeration.EventState
import fr.evdevio.streamingtagkotlin.providers.user.UserInfoProvider
import fr.evdevio.streamingtagkotlin.session.SessionManager

/**
 * Behavior to define the probe playback mode for a live stream.
 *
 *
 * In this case the developer must provide the player state callback
 *
 * @param sessionManager, the session manager
 * @param userInfoProvider, the provider of the player state callback
 * @param pollingBehavior, the polling behavior
 */
class LiveProbeBehavior internal constructor(
    sessionManager: SessionManager,
    private val userInfoProvider: UserInfoProvider,
    pollingBehavior: PollingBehavior
) : GenericProbeBehavior() {

    companion object {

        private val LOG_TAG = "LIVE_PROBE_BEHAV"
    }

    private val liveBehavior: LiveBehavior
    /**
     * True after a PLAY was sent to liveBehavior and not yet followed by a STOP, snooze or
     * disable; probe() compares it with state to detect transitions.
     */
    private var playing = false
    private var state = EventState.STOP

    init {
        liveBehavior = LiveBehavior(sessionManager, userInfoProvider, pollingBehavior)
        // Probing begins in init, so the first probe() runs one second after construction.
        this.startProbe()
    }

    override fun notifyEvent(eventState: EventState) {
        Log.i(LOG_TAG, "PROBE LIVE notifyEvent(event)")
        this.notifyEvent(eventState, 0)
    }

    override fun notifyEvent(eventState: EventState, position: Int) {
        when (eventState) {
            EventState.STOP -> {
                // Clearing playing means a later probe that still sees PLAY sends a fresh PLAY
                // event.
                this.playing = false
                this.liveBehavior.notifyEvent(eventState, position)
            }
            else -> Log.d(LOG_TAG, "WARNING: the notifyPlayer() cannot be called with play or pause in an automatic mode")
        }
    }

    override fun stop() {
        this.stopProbe()
        this.liveBehavior.stop()
    }

    override fun disable() {
        this.stopProbe()
        this.playing = false
        this.liveBehavior.disable()
    }

    override fun snooze() {
        Log.i(LOG_TAG, "LIVE PROBE BEHAVIOR SNOOZE")
        // A PAUSE is sent whether or not playback was active. Clearing playing lets the first
        // probe after wakeup re-emit PLAY.
        this.liveBehavior.notifyEvent(EventState.PAUSE, 0)
        this.playing = false
        this.liveBehavior.snooze()
        this.stopProbe()
    }

    override fun wakeup() {
        Log.i(LOG_TAG, "LIVE PROBE BEHAVIOR WAKEUP")
        this.liveBehavior.wakeup()
        this.startProbe()
    }

    override fun probe() {
        // Without a player state callback the state is considered STOP
        this.state = userInfoProvider.playerStateCallback?.invoke() ?: EventState.STOP

        // Any non-PLAY state, such as PAUSE, counts as stopped here. Example: playing is true and
        // the callback now returns PAUSE, so one STOP is sent and playing becomes false; while the
        // state stays PAUSE, nothing more is sent.
        if (this.playing && this.state != EventState.PLAY) {
            this.playing = false
            this.liveBehavior.notifyEvent(EventState.STOP, 0)
        } else if (!this.playing && this.state == EventState.PLAY) {
            this.playing = true
            this.liveBehavior.notifyEvent(EventState.PLAY, 0)
        }
    }
}
