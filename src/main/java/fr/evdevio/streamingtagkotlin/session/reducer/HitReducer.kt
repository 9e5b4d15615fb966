package fr.evdevio.streamingtagkotlin.session.reducer

import fr.evdevio.streamingtagkotlin.hit.StreamingEvent
import fr.evdevio.streamingtagkotlin.session.reducer.observer.HitReducerEventObserver

/**
 * Reduces the state events that follow each other quickly (e.g. pause then play around a seek)
 * to the last one.
 */
internal interface HitReducer {
    /**
     * The event whose hit was sent last, null while the reducer is stopped
     */
    val firstEvent: StreamingEvent?

    fun addEventObserver(observer: HitReducerEventObserver)

    fun isStarted(): Boolean

    fun startReducer(streamingEvent: StreamingEvent)

    fun setLastEvent(streamingEvent: StreamingEvent)

    fun stopReducer()
}
