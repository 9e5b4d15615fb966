/*
 * Configures a manual live tagger: the constructor fixes Implementation.MANUAL and
 * StreamingType.LIVE on the typed base builder, an optional chained call switches the type to
 * timeshifting and stores an offset provider, and build hands the builder itself to
 * LiveStreamingTagger. TagConfigurationValidator requires no callback for this builder.
 */
package fr.evdevio.streamingtagkotlin.taggers.builders.manual

import android.util.Log
import fr.evdevio.streamingtagkotlin.enumeration.Implementation
import fr.evdevio.streamingtagkotlin.enumeration.StreamingType
import fr.evdevio.streamingtagkotlin.providers.environment.EnvironmentDataProvider
import fr.evdevio.streamingtagkotlin.taggers.builders.TypedStreamingTaggerBuilder
import fr.evdevio.streamingtagkotlin.taggers.manual.LiveStreamingTagger

class LiveStreamingTaggerBuilder(
        environmentDataProvider: EnvironmentDataProvider
) : TypedStreamingTaggerBuilder<LiveStreamingTaggerBuilder>(environmentDataProvider, Implementation.MANUAL, StreamingType.LIVE) {

    init {
        Log.i(LOG_TAG, "Live Streaming Builder Init")
    }

    companion object {
        private const val LOG_TAG: String = "LSTaggerBuilder"
    }

    /**
     * Stays null unless withTimeshiftingEnabled runs, which sets it together with the
     * LIVE_TIMESHIFTING type. It is internal so code in this module can read it.
     */
    internal var offsetCallback: (() -> Int)? = null

    /**
     * Active la mesure du timeshifting sur le flux live.
     * @param offsetCallback Le callback permettant à la librairie de connaître le décalage de position
     */
    fun withTimeshiftingEnabled(offsetCallback: () -> Int) : LiveStreamingTaggerBuilder {
        // Overwrites the LIVE type given to the base constructor; calling the method again only
        // replaces the stored callback.
        streamingType = StreamingType.LIVE_TIMESHIFTING
        this.offsetCallback = offsetCallback
        return this
    }

    override fun build(): LiveStreamingTagger {
        return LiveStreamingTagger(this)
    }
}
