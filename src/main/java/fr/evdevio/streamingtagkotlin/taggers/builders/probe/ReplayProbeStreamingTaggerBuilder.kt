/*
 * Configures an automatic replay tagger the same way as the manual replay builder, but with
 * Implementation.AUTOMATIC. Chained setters store a position provider and a stream length, and
 * build passes the builder to ReplayProbeStreamingTagger. This class does not extend
 * ReplayStreamingTaggerBuilder, so TagConfigurationValidator needs its own branch to demand
 * positionCallback.
 */
package fr.evdevio.streamingtagkotlin.taggers.builders.probe

import android.util.Log
import fr.evdevio.streamingtagkotlin.enumeration.Implementation
import fr.evdevio.streamingtagkotlin.enumeration.StreamingType
import fr.evdevio.streamingtagkotlin.providers.environment.EnvironmentDataProvider
import fr.evdevio.streamingtagkotlin.taggers.builders.TypedStreamingTaggerBuilder
import fr.evdevio.streamingtagkotlin.taggers.probe.ReplayProbeStreamingTagger

class ReplayProbeStreamingTaggerBuilder(
        environmentDataProvider: EnvironmentDataProvider
) : TypedStreamingTaggerBuilder<ReplayProbeStreamingTaggerBuilder>(environmentDataProvider, Implementation.AUTOMATIC, StreamingType.REPLAY) {

    init {
        Log.i(LOG_TAG, "Replay Probe Streaming Builder Init")
    }

    companion object {
        private const val LOG_TAG: String = "RPSTaggerBuilder"
    }

    /**
     * Null until withPositionCallback is called; the validator reports it as missing while it
     * stays null.
     */
    internal var positionCallback: (() -> Int)? = null
    /**
     * Never checked by the validator, so leaving it null still passes validation.
     */
    internal var streamLength: Int? = null


    /**
     * @param positionCallback Le callback permettant à la librairie de connaître la position courante du lecteur.
     */
    fun withPositionCallback(positionCallback: () -> Int) : ReplayProbeStreamingTaggerBuilder {
        this.positionCallback = positionCallback
        return this
    }

    /**
     * @param streamLength La longueur du flux
     */
    fun withStreamLength(streamLength: Int): ReplayProbeStreamingTaggerBuilder {
        this.streamLength = streamLength
        return this
    }

    override fun build(): ReplayProbeStreamingTagger {
        return ReplayProbeStreamingTagger(this)
    }
}
