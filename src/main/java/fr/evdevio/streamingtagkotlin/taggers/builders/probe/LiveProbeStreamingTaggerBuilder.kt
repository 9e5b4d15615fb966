/*
 * Configures an automatic live tagger: the constructor fixes Implementation.AUTOMATIC and
 * StreamingType.LIVE, and a chained setter stores the provider of the player's EventState. build
 * then passes the builder to LiveProbeStreamingTagger. TagConfigurationValidator rejects this
 * builder while that provider is null, so withPlayerStateCallback must be called for validation to
 * pass.
 */
package fr.evdevio.streamingtagkotlin.taggers.builders.probe

import android.util.Log
import fr.evdevio.streamingtagkotlin.enumeration.EventState
import fr.evdevio.streamingtagkotlin.enumeration.Implementation
import fr.evdevio.streamingtagkotlin.enumeration.StreamingType
import fr.evdevio.streamingtagkotlin.providers.environment.EnvironmentDataProvider
import fr.evdevio.streamingtagkotlin.taggers.builders.TypedStreamingTaggerBuilder
import fr.evdevio.streamingtagkotlin.taggers.probe.LiveProbeStreamingTagger

class LiveProbeStreamingTaggerBuilder(
        environmentDataProvider: EnvironmentDataProvider
) : TypedStreamingTaggerBuilder<LiveProbeStreamingTaggerBuilder>(environmentDataProvider, Implementation.AUTOMATIC, StreamingType.LIVE) {

    init {
        Log.i(LOG_TAG, "Live Probe Streaming Builder Init")
    }

    companion object {
        private const val LOG_TAG: String = "LPSTaggerBuilder"
    }

    /**
     * Null until withPlayerStateCallback runs, and a second call replaces the first callback.
     */
    internal var playerStateCallback: (() -> EventState)? = null


    /**
     * @param playerStateCallback Le callback permettant à la librairie de récupérer l'état du lecteur
     */
    fun withPlayerStateCallback(playerStateCallback: () -> EventState) : LiveProbeStreamingTaggerBuilder {
        this.playerStateCallback = playerStateCallback
        return this
    }

    override fun build(): LiveProbeStreamingTagger {
        return LiveProbeStreamingTagger(this)
    }
}
