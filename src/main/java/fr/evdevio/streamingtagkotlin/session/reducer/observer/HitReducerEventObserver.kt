package fr.evdevio.streamingtagkotlin.session.reducer.observer

import fr.evdevio.streamingtagkotlin.hit.StreamingEvent

interface HitReducerEventObserver {
    /**
     * @param reducedHitEvent the one event that stands for the events reduced together
     */
    fun onHitReduced(reducedHitEvent: StreamingEvent)
}
