/*
 * Collects a tagger's configuration through chained with-calls, each of which stores a value and
 * returns this builder. Serial, consent type and stream name start null and are set only by their
 * methods. The streaming type comes from the constructor, and only subclasses may change it.
 * Customer values are kept by parameter type and sent under those parameter names; each subclass's
 * build() turns the configuration into a tagger.
 */
package fr.evdevio.streamingtagkotlin.taggers.builders

import fr.evdevio.streamingtagkotlin.enumeration.ConsentType
import fr.evdevio.streamingtagkotlin.enumeration.Implementation
import fr.evdevio.streamingtagkotlin.enumeration.StreamingType
import fr.evdevio.streamingtagkotlin.hit.HitParamType
import fr.evdevio.streamingtagkotlin.providers.environment.EnvironmentDataProvider
import fr.evdevio.streamingtagkotlin.taggers.StreamingTagger
import java.util.AbstractMap
import java.util.EnumMap

/**
 * Configuration of a tagger; build() checks it (TagConfigurationValidator) and creates the tagger.
 */
abstract class StreamingTaggerBuilder(
    val environmentDataProvider: EnvironmentDataProvider,
    val implementation: Implementation,
    streamingType: StreamingType
) {

    /**
     * Nullable despite the constructor value, since the protected setter lets subclasses change
     * it.
     */
    var streamingType: StreamingType? = streamingType
        protected set

    /**
     * Stays null until withSerial; build's documented exception covers an incomplete
     * configuration.
     */
    var serial: String? = null
        private set

    var consentType: ConsentType? = null
        private set

    var streamName: String? = null
        private set

    /**
     * The EnumMap keeps one value per parameter, so a second call with the same type replaces the
     * first, and it iterates in the enum's declaration order.
     */
    internal val customerValues: AbstractMap<HitParamType, String> = EnumMap(HitParamType::class.java)
    /**
     * Starts empty; internal, so other code in the module can read or replace the whole list.
     */
    internal var multiLevels: MutableList<String> = ArrayList()
    /**
     * Null until set within the module; AuthImpl falls back to the library's default URL when it
     * gets none.
     */
    internal var authUrl: String? = null
    internal var fallbackCollectURL: String? = null

    /**
     * @param serial Le serial du compteur
     */
    fun withSerial(serial: String): StreamingTaggerBuilder {
        this.serial = serial
        return this
    }

    fun withConsentType(consentType: ConsentType): StreamingTaggerBuilder {
        this.consentType = consentType
        return this
    }

    fun withStreamName(streamName: String): StreamingTaggerBuilder {
        this.streamName = streamName
        return this
    }

    /**
     * Each withX below maps to one HitParamType key; a repeated call overwrites the earlier value.
     */
    fun withStreamCategory(streamCategory: String) = withCustomerValue(HitParamType.STREAM_CATEGORY, streamCategory)

    fun withMediaProvider(mediaProvider: String) = withCustomerValue(HitParamType.MEDIA_PROVIDER, mediaProvider)

    /**
     * Like setCast on the tagger: true sends "1", false sends nothing.
     */
    fun withCast(isCasting: Boolean): StreamingTaggerBuilder {
        // Removing the entry instead of storing a value means a false after a true clears the
        // earlier flag.
        if (isCasting) {
            customerValues[HitParamType.IS_CASTING] = "1"
        } else {
            customerValues.remove(HitParamType.IS_CASTING)
        }
        return this
    }

    fun withMediaContentId(mediaContentId: String) = withCustomerValue(HitParamType.MEDIA_CONTENT_ID, mediaContentId)

    fun withMediaDiffMode(mediaDiffMode: String) = withCustomerValue(HitParamType.MEDIA_DIFF_MODE, mediaDiffMode)

    fun withMediaChannel(mediaChannel: String) = withCustomerValue(HitParamType.MEDIA_CHANNEL, mediaChannel)

    fun withNetMeasurement(netMeasurement: String) = withCustomerValue(HitParamType.NET_MEASUREMENT, netMeasurement)

    fun withLevel1(level1: String) = withCustomerValue(HitParamType.LEVEL1, level1)

    fun withLevel2(level2: String) = withCustomerValue(HitParamType.LEVEL2, level2)

    fun withLevel3(level3: String) = withCustomerValue(HitParamType.LEVEL3, level3)

    fun withLevel4(level4: String) = withCustomerValue(HitParamType.LEVEL4, level4)

    fun withLevel5(level5: String) = withCustomerValue(HitParamType.LEVEL5, level5)

    private fun withCustomerValue(type: HitParamType, value: String): StreamingTaggerBuilder {
        // Any string, empty included, is stored as given; nothing is checked here.
        customerValues[type] = value
        return this
    }

    /**
     * @throws fr.evdevio.streamingtagkotlin.exception.TagCreationException when the configuration is not complete
     */
    abstract fun build(): StreamingTagger
}
