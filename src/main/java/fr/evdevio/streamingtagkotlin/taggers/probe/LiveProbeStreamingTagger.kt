package fr.evdevio.streamingtagkotlin.taggers.probe

import fr.evdevio.streamingtagkotlin.taggers.TypedStreamingTaggerImpl
import fr.evdevio.streamingtagkotlin.taggers.builders.probe.LiveProbeStreamingTaggerBuilder

/**
 * The library polls the player state itself (see LiveProbeBehavior).
 */
class LiveProbeStreamingTagger(
    liveProbeStreamingTaggerBuilder: LiveProbeStreamingTaggerBuilder
) : TypedStreamingTaggerImpl<LiveProbeStreamingTagger>(liveProbeStreamingTaggerBuilder)
