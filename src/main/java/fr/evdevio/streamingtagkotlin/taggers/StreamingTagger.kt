/*
 * The tagger's public surface for one stream. Every setter returns the tagger, so calls can be
 * chained; destroy ends its use.
 */
package fr.evdevio.streamingtagkotlin.taggers

/**
 * A tagger for one stream. Each setter changes a value sent with the next hits.
 */
interface StreamingTagger {

    /**
     * The setters change values for later hits only; already-built hits keep the values they were
     * given.
     */
    fun setConsentString(consentString: String): StreamingTagger

    fun setCast(isCasting: Boolean): StreamingTagger

    fun setMediaDiffMode(mediaDiffMode: String): StreamingTagger

    fun setMediaContentId(mediaContentId: String): StreamingTagger

    fun setMediaChannel(mediaChannel: String): StreamingTagger

    fun setNetMeasurement(netMeasurement: String): StreamingTagger

    /**
     * Each numbered setter targets one of the names ml1 to ml11.
     */
    fun setMultiLevel1(multiLevel1: String): StreamingTagger

    fun setMultiLevel2(multiLevel2: String): StreamingTagger

    fun setMultiLevel3(multiLevel3: String): StreamingTagger

    fun setMultiLevel4(multiLevel4: String): StreamingTagger

    fun setMultiLevel5(multiLevel5: String): StreamingTagger

    fun setMultiLevel6(multiLevel6: String): StreamingTagger

    fun setMultiLevel7(multiLevel7: String): StreamingTagger

    fun setMultiLevel8(multiLevel8: String): StreamingTagger

    fun setMultiLevel9(multiLevel9: String): StreamingTagger

    fun setMultiLevel10(multiLevel10: String): StreamingTagger

    fun setMultiLevel11(multiLevel11: String): StreamingTagger

    /**
     * In a hit, list entry i goes to ml(i+1), and a single ml value set by name replaces that
     * entry.
     */
    fun setMultiLevels(multiLevels: List<String>): StreamingTagger

    /**
     * The tagger cannot be used anymore afterwards.
     */
    @Throws(InterruptedException::class)
    fun destroy()
}
