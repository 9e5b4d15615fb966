/*
 * Infers replay playback events from how far the reported position moves between one-second
 * probes. probe() reads positionCallback and scales the position change by 1000 to milliseconds,
 * then compares it with the time elapsed since the previous probe. From that it sends PLAY, PAUSE,
 * or a PAUSE/PLAY pair for a jump to a wrapped ReplayBehavior. lastPos, lastCallTS and playing are
 * shared by probe(), stop() and snooze(), and probe() and stop() are synchronized with each other.
 * Manual notifyEvent calls are only logged.
 */
package fr.evdevio.streamingtagkotlin.behaviors.probe

import android.util.Log
import fr.evdevio.streamingtagkotlin.behaviors.PollingBehavior
import fr.evdevio.streamingtagkotlin.behaviors.manual.ReplayBehavior
import fr.evdevio.streamingtagkotlin.enumeration.EventState
import fr.evdevio.streamingtagkotlin.providers.user.UserInfoProvider
import fr.evdevio.streamingtagkotlin.session.SessionManager

/**
 * Behavior to define the probe playback mode for a replay. It is necessary to provide the position callback
 * for this mode work.
 *
 * @param sessionManager, the session manager
 * @param userInfoProvider, the provider of the position callback
 * @param pollingBehavior, the polling behavior
 */

class ReplayProbeBehavior internal constructor(
    sessionManager: SessionManager,
    private val userInfoProvider: UserInfoProvider,
    pollingBehavior: PollingBehavior
) : GenericProbeBehavior() {

    companion object {

        private val LOG_TAG = "REPLAY_PROBE_BEHAV"
    }

    private val replayBehavior: ReplayBehavior
    /**
     * Position from the latest probe() or stop(); it is 0 before any read or when no callback is
     * set.
     */
    private var lastPos: Int = 0
    private var playing: Boolean = false
    /**
     * Wall-clock milliseconds of the previous probe(); 0 means no probe has run yet.
     */
    private var lastCallTS: Long = 0

    init {
        this.replayBehavior = ReplayBehavior(sessionManager, userInfoProvider, pollingBehavior)
        this.startProbe()
    }

    override fun notifyEvent(eventState: EventState) {
        Log.w(LOG_TAG, "notifyEvent(eventState: EventState) not supported in the case of replay probe")
    }

    override fun notifyEvent(eventState: EventState, position: Int) {
        Log.w(LOG_TAG, "notifyEvent(eventState: EventState, position: Int) not supported in the case of replay probe")
    }

    @Synchronized
    override fun stop() {
        // stop() does not cancel the timer, so probing continues. With playing now false, a
        // position that moves normally makes a later probe send PLAY again.
        this.lastPos = userInfoProvider.positionCallback?.invoke() ?: 0
        this.playing = false
        this.replayBehavior.notifyEvent(EventState.STOP, this.lastPos)
    }

    override fun disable() {
        this.stopProbe()
        Log.d(LOG_TAG, "REPLAY PROBE BEHAVIOR disable")
        this.replayBehavior.disable()
    }

    override fun snooze() {
        Log.d(LOG_TAG, "REPLAY PROBE BEHAVIOR SNOOZE")
        // PAUSE reuses the position from the last probe or stop rather than reading a fresh one.
        this.replayBehavior.notifyEvent(EventState.PAUSE, this.lastPos)
        this.playing = false
        this.replayBehavior.snooze()
        this.stopProbe()
    }

    override fun wakeup() {
        Log.d(LOG_TAG, "REPLAY PROBE BEHAVIOR WAKEUP")
        this.replayBehavior.wakeup()
        this.startProbe()
    }

    @Synchronized
    override fun probe() {
        val oldPos = this.lastPos
        val oldTs = this.lastCallTS

        this.lastPos = userInfoProvider.positionCallback?.invoke() ?: 0
        this.lastCallTS = System.currentTimeMillis()

        // On the first probe the deltas default to 0 and 1000. A deltaPos of 0 passes neither the
        // jump test nor the start test, so no event fires.
        val deltaPos = if (oldTs == 0.toLong()) 0.toLong() else (this.lastPos - oldPos) * 1000L // delta pos ms
        val deltaTs = if (oldTs == 0.toLong()) 1000L else this.lastCallTS - oldTs // delta ts between call of probe() in ms

        if (this.playing) {

            // Example: probes 1000 ms apart with the position going from 10 to 12 give deltaPos
            // 2000, which is above 1900. This counts as a seek, so PAUSE is sent at 10 and PLAY at
            // 12, and playing stays true. Backward moves are handled the same way.
            if (deltaPos > deltaTs + 900 || deltaPos < 0) {
                this.replayBehavior.notifyEvent(EventState.PAUSE, oldPos)
                this.replayBehavior.notifyEvent(EventState.PLAY, this.lastPos)
            } else if (deltaPos == 0.toLong()) {
                this.replayBehavior.notifyEvent(EventState.PAUSE, this.lastPos)
                this.playing = false
            }

        } else {
            // Example: not playing, and the position goes from 30 to 31 over 1000 ms, giving 1000.
            // That is within (0, 1900], so PLAY is sent at the old position 30; a bigger jump does
            // not start playback.
            if (deltaPos <= deltaTs + 900 && deltaPos > 0) {
                this.replayBehavior.notifyEvent(EventState.PLAY, oldPos)
                this.playing = true
            }
        }
    }
}
