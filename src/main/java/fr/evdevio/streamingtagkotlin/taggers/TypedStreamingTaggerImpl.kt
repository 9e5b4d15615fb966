/*
 * Gives every chaining setter the concrete tagger type T as its return type, so a chain started on
 * a subclass keeps that subclass's own methods in reach. Each override lets StreamingTaggerImpl do
 * the write into the user info provider, ignores the base return value and returns self().
 */
package fr.evdevio.streamingtagkotlin.taggers

import fr.evdevio.streamingtagkotlin.taggers.builders.StreamingTaggerBuilder

/**
 * T must be the subclass itself, as in class X : TypedStreamingTaggerImpl<X>. The compiler does
 * not enforce this beyond the bound.
 */
abstract class TypedStreamingTaggerImpl<T : TypedStreamingTaggerImpl<T>>(streamingTaggerBuilder: StreamingTaggerBuilder) : StreamingTaggerImpl(streamingTaggerBuilder) {

    override fun setConsentString(consentString: String): T {
        // The base call returns StreamingTaggerImpl; that value is dropped and self() is returned
        // as T instead.
        super.setConsentString(consentString)
        return self()
    }

    override fun setCast(isCasting: Boolean): T {
        super.setCast(isCasting)
        return self()
    }

    override fun setMediaDiffMode(mediaDiffMode: String): T {
        super.setMediaDiffMode(mediaDiffMode)
        return self()
    }

    override fun setMediaContentId(mediaContentId: String): T {
        super.setMediaContentId(mediaContentId)
        return self()
    }

    override fun setMediaChannel(mediaChannel: String): T {
        super.setMediaChannel(mediaChannel)
        return self()
    }

    override fun setNetMeasurement(netMeasurement: String): T {
        super.setNetMeasurement(netMeasurement)
        return self()
    }

    override fun setMultiLevel1(multiLevel1: String): T {
        super.setMultiLevel1(multiLevel1)
        return self()
    }

    override fun setMultiLevel2(multiLevel2: String): T {
        super.setMultiLevel2(multiLevel2)
        return self()
    }

    override fun setMultiLevel3(multiLevel3: String): T {
        super.setMultiLevel3(multiLevel3)
        return self()
    }

    override fun setMultiLevel4(multiLevel4: String): T {
        super.setMultiLevel4(multiLevel4)
        return self()
    }

    override fun setMultiLevel5(multiLevel5: String): T {
        super.setMultiLevel5(multiLevel5)
        return self()
    }

    override fun setMultiLevel6(multiLevel6: String): T {
        super.setMultiLevel6(multiLevel6)
        return self()
    }

    override fun setMultiLevel7(multiLevel7: String): T {
        super.setMultiLevel7(multiLevel7)
        return self()
    }

    override fun setMultiLevel8(multiLevel8: String): T {
        super.setMultiLevel8(multiLevel8)
        return self()
    }

    override fun setMultiLevel9(multiLevel9: String): T {
        super.setMultiLevel9(multiLevel9)
        return self()
    }

    override fun setMultiLevel10(multiLevel10: String): T {
        super.setMultiLevel10(multiLevel10)
        return self()
    }

    override fun setMultiLevel11(multiLevel11: String): T {
        super.setMultiLevel11(multiLevel11)
        return self()
    }

    /**
     * The list is still copied by the base setter; only the return type differs.
     */
    override fun setMultiLevels(multiLevels: List<String>): T {
        super.setMultiLevels(multiLevels)
        return self()
    }

    /**
     * T is erased at runtime, so this cast never fails here. A subclass declared with the wrong T
     * would get a ClassCastException at the caller's use site instead.
     */
    @Suppress("UNCHECKED_CAST")
    private fun self() = this as T
}
