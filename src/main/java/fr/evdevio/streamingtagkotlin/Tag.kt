package fr.evdevio.streamingtagkotlin

import android.content.Context
import fr.evdevio.streamingtagkotlin.providers.environment.EnvironmentDataProvider
import fr.evdevio.streamingtagkotlin.providers.environment.EnvironmentDataProviderImpl
import fr.evdevio.streamingtagkotlin.taggers.builders.manual.LiveStreamingTaggerBuilder
import fr.evdevio.streamingtagkotlin.taggers.builders.manual.ReplayStreamingTaggerBuilder
import fr.evdevio.streamingtagkotlin.technical.ContextHolder

/**
 * Entry point of the library: keeps the application context and gives the tagger builders, which
 * share this tag's environment data.
 *
 * @param enableUserID Send the app's user id
 * @param deviceID The device id to send, if any
 */
class Tag(
    context: Context,
    enableUserID: Boolean = false,
    deviceID: String? = null
) {

    companion object {
        const val name = "StreamingTagKotlin"
        const val version = "1.0.0"
    }

    private val environmentDataProvider: EnvironmentDataProvider

    init {
        ContextHolder.context = context.applicationContext
        environmentDataProvider = EnvironmentDataProviderImpl(enableUserID, deviceID)
    }

    fun liveStreamingTaggerBuilder() = LiveStreamingTaggerBuilder(environmentDataProvider)

    fun replayStreamingTaggerBuilder() = ReplayStreamingTaggerBuilder(environmentDataProvider)
}
