package fr.evdevio.streamingtagkotlin.taggers.probe

import fr.evdevio.streamingtagkotlin.taggers.TypedStreamingTaggerImpl
import fr.evdevio.streamingtagkotlin.taggers.builders.probe.ReplayProbeStreamingTaggerBuilder

/**
 * The library polls the player position itself (see ReplayProbeBehavior).
 */
class ReplayProbeStreamingTagger(
    replayProbeStreamingTaggerBuilder: ReplayProbeStreamingTaggerBuilder
) : TypedStreamingTaggerImpl<ReplayProbeStreamingTagger>(replayProbeStreamingTaggerBuilder)
