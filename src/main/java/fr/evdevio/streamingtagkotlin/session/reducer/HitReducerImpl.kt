/*
 * Debounces state events. Each setLastEvent restarts a 2000 ms timer, and only the event still
 * pending when it fires goes to every observer and becomes firstEvent. startReducer seeds
 * firstEvent; stopReducer clears all state and cancels the timer.
 */
package fr.evdevio.streamingtagkotlin.session.reducer

import fr.evdevio.streamingtagkotlin.hit.StreamingEvent
import fr.evdevio.streamingtagkotlin.session.reducer.observer.HitReducerEventObserver
import java.util.Timer
import kotlin.concurrent.schedule

internal class HitReducerImpl : HitReducer {

    companion object {
        private const val REDUCTION_DELAY = 2000L
    }

    private val observers = ArrayList<HitReducerEventObserver>()
    private var lastEvent: StreamingEvent? = null
    private var timer: Timer? = null

    override var firstEvent: StreamingEvent? = null
        private set

    override fun addEventObserver(observer: HitReducerEventObserver) {
        observers.add(observer)
    }

    /**
     * Started means firstEvent is set, either by startReducer or by a reduction.
     */
    override fun isStarted() = firstEvent != null

    @Synchronized
    override fun startReducer(streamingEvent: StreamingEvent) {
        firstEvent = streamingEvent
    }

    /**
     * The event is reported when no other one came for REDUCTION_DELAY ms.
     */
    @Synchronized
    override fun setLastEvent(streamingEvent: StreamingEvent) {
        lastEvent = streamingEvent
        timer?.cancel()
        // Example: events at 0 ms and 1500 ms give one report, of the second event, at about 3500
        // ms.
        timer = Timer().apply { schedule(REDUCTION_DELAY) { reduce() } }
    }

    @Synchronized
    private fun reduce() {
        // A timer that fires after stopReducer finds no pending event and does nothing.
        val event = lastEvent ?: return
        lastEvent = null
        timer?.cancel()
        timer = null
        // The reported event is now the one whose state the polling hits carry.
        firstEvent = event
        // Observers run on the timer's thread while this object's lock is held.
        observers.forEach { it.onHitReduced(event) }
    }

    /**
     * An event still waiting is dropped.
     */
    @Synchronized
    override fun stopReducer() {
        timer?.cancel()
        timer = null
        lastEvent = null
        firstEvent = null
    }
}
