/*
 * Collects settings for a manual replay tagger: the base builder gets Implementation.MANUAL and
 * StreamingType.REPLAY, two chained setters store a position provider and a stream length, and
 * build passes the builder itself to ReplayStreamingTagger. TagConfigurationValidator rejects the
 * builder while positionCallback is still null, but it does not check streamLength.
 */
package fr.evdevio.streamingtagkotlin.taggers.builders.manual

import android.util.Log
import fr.evdevio.streamingtagkotlin.enumeration.Implementation
import fr.evdevio.streamingtagkotlin.enumeration.StreamingType
import fr.evdevio.streamingtagkotlin.providers.environment.EnvironmentDataProvider
import fr.evdevio.streamingtagkotlin.taggers.builders.TypedStreamingTaggerBuilder
import fr.evdevio.streamingtagkotlin.taggers.manual.ReplayStreamingTagger

/**
 * Because the class is open, the validator's is-check on this type also applies its position
 * callback rule to any subclass.
 */
open class ReplayStreamingTaggerBuilder(
        environmentDataProvider: EnvironmentDataProvider
) : TypedStreamingTaggerBuilder<ReplayStreamingTaggerBuilder>(environmentDataProvider, Implementation.MANUAL, StreamingType.REPLAY) {

    init {
        Log.i(LOG_TAG, "Replay Streaming Builder Init")
    }

    companion object {
        private const val LOG_TAG: String = "RSTaggerBuilder"
    }

    /**
     * Null until withPositionCallback is called, and a later call replaces the earlier callback.
     */
    internal var positionCallback: (() -> Int)? = null
    /**
     * Stays null if withStreamLength is never called; any Int, including zero or a negative value,
     * is stored unchanged.
     */
    internal var streamLength: Int? = null

    /**
     * @param positionCallback Le callback permettant à la librairie de connaître la position courante du lecteur.
     */
    fun withPositionCallback(positionCallback: () -> Int) : ReplayStreamingTaggerBuilder {
        this.positionCallback = positionCallback
        return this
    }

    /**
     * @param streamLength La longueur du flux
     */
    fun withStreamLength(streamLength: Int): ReplayStreamingTaggerBuilder {
        this.streamLength = streamLength
        return this
    }

    override fun build(): ReplayStreamingTagger {
        return ReplayStreamingTagger(this)
    }
}
