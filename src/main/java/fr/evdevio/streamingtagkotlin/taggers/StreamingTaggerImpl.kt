/*
 * Turns a validated StreamingTaggerBuilder into a working tagger and holds the per-tagger state
 * that later calls change. The constructor copies the builder's settings into a
 * UserInfoProviderImpl, adding only the callbacks that fit the builder's concrete type. It then
 * chooses an authenticator and passes that same provider into a SessionManager and a Behavior. The
 * chaining setters only write into the provider's customerValues map or multiLevels list and
 * return the tagger. destroy must be the last call: it disables the behavior, tears down the
 * session manager and stops reachability observation, and from then on any read of behavior throws
 * TaggerDisabledException.
 */
package fr.evdevio.streamingtagkotlin.taggers

import android.util.Log

import fr.evdevio.streamingtagkotlin.auth.AuthImpl
import fr.evdevio.streamingtagkotlin.behaviors.Behavior
import fr.evdevio.streamingtagkotlin.behaviors.BehaviorBuilder
import fr.evdevio.streamingtagkotlin.enumeration.StreamingType
import fr.evdevio.streamingtagkotlin.exception.TaggerDisabledException
import fr.evdevio.streamingtagkotlin.hit.HitParamType
import fr.evdevio.streamingtagkotlin.providers.user.UserInfoProvider
import fr.evdevio.streamingtagkotlin.providers.user.UserInfoProviderImpl
import fr.evdevio.streamingtagkotlin.session.SessionManager
import fr.evdevio.streamingtagkotlin.taggers.builders.StreamingTaggerBuilder
import fr.evdevio.streamingtagkotlin.taggers.builders.manual.LiveStreamingTaggerBuilder
import fr.evdevio.streamingtagkotlin.taggers.builders.manual.ReplayStreamingTaggerBuilder
import fr.evdevio.streamingtagkotlin.taggers.builders.probe.LiveProbeStreamingTaggerBuilder
import fr.evdevio.streamingtagkotlin.taggers.builders.probe.ReplayProbeStreamingTaggerBuilder
import fr.evdevio.streamingtagkotlin.taggers.configuration.validator.TagConfigurationValidator

abstract class StreamingTaggerImpl(streamingTaggerBuilder: StreamingTaggerBuilder) : StreamingTagger {
    /**
     * Kept as a field only so that destroy can stop reachability observation on the same provider
     * the SessionManager was given.
     */
    private val environmentDataProvider = streamingTaggerBuilder.environmentDataProvider
    private val streamingType: StreamingType

    /**
     * This one instance goes to both SessionManager and BehaviorBuilder, so setter writes made
     * after construction land on the object those collaborators hold.
     */
    internal val userInfoProvider: UserInfoProvider
    private val sessionManager: SessionManager

    // Throws once the tagger has been destroyed
    internal var behavior: Behavior? = null
        get() = field ?: throw TaggerDisabledException()

    init {
        // This runs before any builder value is read; if the validator lets a null streamingType,
        // serial, consentType or streamName through, the !! reads below throw
        // NullPointerException.
        TagConfigurationValidator.validate(streamingTaggerBuilder)

        streamingType = streamingTaggerBuilder.streamingType!!

        val serial = streamingTaggerBuilder.serial!!
        val consentType = streamingTaggerBuilder.consentType!!
        // Unlike its neighbours, implementation is read without !!, so whatever the builder holds
        // is passed on unchanged.
        val implementation = streamingTaggerBuilder.implementation
        val streamName = streamingTaggerBuilder.streamName!!

        userInfoProvider = UserInfoProviderImpl(
            streamingTaggerBuilder.streamingType!!,
            serial,
            consentType,
            implementation,
            streamName
        ).apply {
            customerValues = streamingTaggerBuilder.customerValues
            fallbackCollectUrl = streamingTaggerBuilder.fallbackCollectURL
            multiLevels = streamingTaggerBuilder.multiLevels

            // Specific streaming types cases
            if (streamingTaggerBuilder is LiveProbeStreamingTaggerBuilder) {
                playerStateCallback = streamingTaggerBuilder.playerStateCallback
            } else if (streamingTaggerBuilder is LiveStreamingTaggerBuilder) {
                // A plain live stream gets no offsetCallback, even if the builder has one; only
                // LIVE_TIMESHIFTING copies it.
                if (streamingType == StreamingType.LIVE_TIMESHIFTING) {
                    offsetCallback = streamingTaggerBuilder.offsetCallback
                }
            } else if (streamingTaggerBuilder is ReplayStreamingTaggerBuilder) {
                positionCallback = streamingTaggerBuilder.positionCallback
                // A missing length becomes 0 rather than staying null; the replay probe branch
                // below does the same.
                streamLength = streamingTaggerBuilder.streamLength ?: 0
            } else if (streamingTaggerBuilder is ReplayProbeStreamingTaggerBuilder) {
                positionCallback = streamingTaggerBuilder.positionCallback
                streamLength = streamingTaggerBuilder.streamLength ?: 0
            }

            // A null or blank authUrl is not copied, so the provider keeps its own default value.
            if (!streamingTaggerBuilder.authUrl.isNullOrBlank()) {
                authUrl = streamingTaggerBuilder.authUrl
            }
        }

        // Default authenticator when authUrl is null or blank
        val auth = if (streamingTaggerBuilder.authUrl.isNullOrBlank()) {
            AuthImpl()
        } else {
            // authUrl has just been copied to userInfoProvider above
            AuthImpl(userInfoProvider.authUrl!!)
        }

        // This is built only after userInfoProvider is fully filled, so the session sees the
        // callbacks and authUrl from the start.
        sessionManager = SessionManager(
            auth,
            streamingTaggerBuilder.environmentDataProvider,
            userInfoProvider
        )

        // Built last because it needs the finished sessionManager and provider.
        behavior = BehaviorBuilder().build(
            sessionManager = sessionManager,
            userInfoProvider = userInfoProvider
        )
    }

    /**
     * Replaces any consent string already stored under this key, including one that came in with
     * the builder's customerValues.
     */
    override fun setConsentString(consentString: String): StreamingTaggerImpl {
        userInfoProvider.customerValues[HitParamType.CONSENT_STRING] = consentString
        return this
    }

    override fun setCast(isCasting: Boolean): StreamingTaggerImpl {
        // Casting is stored as "1"; false removes the key instead of storing "0", so the value is
        // absent rather than zero.
        if (isCasting) {
            userInfoProvider.customerValues[HitParamType.IS_CASTING] = "1"
        } else {
            userInfoProvider.customerValues.remove(HitParamType.IS_CASTING)
        }

        return this
    }

    override fun setMediaDiffMode(mediaDiffMode: String): StreamingTaggerImpl {
        userInfoProvider.customerValues[HitParamType.MEDIA_DIFF_MODE] = mediaDiffMode
        return this
    }

    override fun setMediaContentId(mediaContentId: String): StreamingTaggerImpl {
        userInfoProvider.customerValues[HitParamType.MEDIA_CONTENT_ID] = mediaContentId
        return this
    }

    override fun setMediaChannel(mediaChannel: String): StreamingTaggerImpl {
        userInfoProvider.customerValues[HitParamType.MEDIA_CHANNEL] = mediaChannel
        return this
    }

    override fun setNetMeasurement(netMeasurement: String): StreamingTaggerImpl {
        userInfoProvider.customerValues[HitParamType.NET_MEASUREMENT] = netMeasurement
        return this
    }

    /**
     * setMultiLevel1 to setMultiLevel11 write separate keyed entries in customerValues and do not
     * touch the list that setMultiLevels replaces.
     */
    override fun setMultiLevel1(multiLevel1: String): StreamingTaggerImpl {
        userInfoProvider.customerValues[HitParamType.MULTI_LEVEL1] = multiLevel1
        return this
    }

    override fun setMultiLevel2(multiLevel2: String): StreamingTaggerImpl {
        userInfoProvider.customerValues[HitParamType.MULTI_LEVEL2] = multiLevel2
        return this
    }

    override fun setMultiLevel3(multiLevel3: String): StreamingTaggerImpl {
        userInfoProvider.customerValues[HitParamType.MULTI_LEVEL3] = multiLevel3
        return this
    }

    override fun setMultiLevel4(multiLevel4: String): StreamingTaggerImpl {
        userInfoProvider.customerValues[HitParamType.MULTI_LEVEL4] = multiLevel4
        return this
    }

    override fun setMultiLevel5(multiLevel5: String): StreamingTaggerImpl {
        userInfoProvider.customerValues[HitParamType.MULTI_LEVEL5] = multiLevel5
        return this
    }

    override fun setMultiLevel6(multiLevel6: String): StreamingTaggerImpl {
        userInfoProvider.customerValues[HitParamType.MULTI_LEVEL6] = multiLevel6
        return this
    }

    override fun setMultiLevel7(multiLevel7: String): StreamingTaggerImpl {
        userInfoProvider.customerValues[HitParamType.MULTI_LEVEL7] = multiLevel7
        return this
    }

    override fun setMultiLevel8(multiLevel8: String): StreamingTaggerImpl {
        userInfoProvider.customerValues[HitParamType.MULTI_LEVEL8] = multiLevel8
        return this
    }

    override fun setMultiLevel9(multiLevel9: String): StreamingTaggerImpl {
        userInfoProvider.customerValues[HitParamType.MULTI_LEVEL9] = multiLevel9
        return this
    }

    override fun setMultiLevel10(multiLevel10: String): StreamingTaggerImpl {
        userInfoProvider.customerValues[HitParamType.MULTI_LEVEL10] = multiLevel10
        return this
    }

    override fun setMultiLevel11(multiLevel11: String): StreamingTaggerImpl {
        userInfoProvider.customerValues[HitParamType.MULTI_LEVEL11] = multiLevel11
        return this
    }

    // List of multiLevels
    override fun setMultiLevels(multiLevels: List<String>): StreamingTaggerImpl {
        // This swaps in a new mutable copy of the whole list, so later edits to the caller's list
        // do not reach the tagger. An empty list clears all levels.
        userInfoProvider.multiLevels = multiLevels.toMutableList()
        return this
    }

    @Throws(InterruptedException::class)
    override fun destroy() {
        // On a second destroy call the getter throws TaggerDisabledException here, before the safe
        // call is reached.
        behavior?.disable()
        // Setting the field to null is what makes every later read of behavior throw.
        behavior = null

        // The session manager is torn down only after the behavior is disabled, so the behavior
        // cannot drive the session while it is closing.
        sessionManager.destroy()

        environmentDataProvider.stopObservingReachabilityChanges()
        Log.w(LOG_TAG, "This tagger has been disabled successfully. /!\\ FROM NOW ON, DO NOT REUSE THIS TAGGER AGAIN")
    }

    companion object {
        const val LOG_TAG = "STREAM_TAGGER_IMPL"
    }
}
