/*
 * Replay counterpart of the live tagger: each state change the player reports is handed on to the
 * behavior inherited from TypedStreamingTaggerImpl, which the replay builder sets up.
 */
package fr.evdevio.streamingtagkotlin.taggers.manual

import fr.evdevio.streamingtagkotlin.enumeration.EventState
import fr.evdevio.streamingtagkotlin.taggers.TypedStreamingTaggerImpl
import fr.evdevio.streamingtagkotlin.taggers.builders.manual.ReplayStreamingTaggerBuilder

/**
 * Events are sent at the position the builder's position callback gives.
 */
class ReplayStreamingTagger(
    replayStreamingTaggerBuilder: ReplayStreamingTaggerBuilder
) : TypedStreamingTaggerImpl<ReplayStreamingTagger>(replayStreamingTaggerBuilder), ManualStreamingTagger {

    override fun notifyEvent(eventState: EventState) {
        // A null behavior means the event is skipped without error.
        behavior?.notifyEvent(eventState)
    }
}
