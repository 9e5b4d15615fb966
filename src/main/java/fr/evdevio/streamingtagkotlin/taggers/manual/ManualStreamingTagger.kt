package fr.evdevio.streamingtagkotlin.taggers.manual

import fr.evdevio.streamingtagkotlin.enumeration.EventState
import fr.evdevio.streamingtagkotlin.taggers.StreamingTagger

/**
 * A tagger the player notifies of each state change.
 */
interface ManualStreamingTagger : StreamingTagger {

    fun notifyEvent(eventState: EventState)
}
