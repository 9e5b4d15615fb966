/*
 * Hands each player state change to the behavior inherited from TypedStreamingTaggerImpl, which
 * the live builder passed to the constructor configures.
 */
package fr.evdevio.streamingtagkotlin.taggers.manual

import fr.evdevio.streamingtagkotlin.enumeration.EventState
import fr.evdevio.streamingtagkotlin.taggers.TypedStreamingTaggerImpl
import fr.evdevio.streamingtagkotlin.taggers.builders.manual.LiveStreamingTaggerBuilder

class LiveStreamingTagger(
    liveStreamingTaggerBuilder: LiveStreamingTaggerBuilder
) : TypedStreamingTaggerImpl<LiveStreamingTagger>(liveStreamingTaggerBuilder), ManualStreamingTagger {

    override fun notifyEvent(eventState: EventState) {
        // When behavior is null, the ?. call skips it, so the event is dropped without any error.
        behavior?.notifyEvent(eventState)
    }
}
