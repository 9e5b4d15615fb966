package fr.evdevio.streamingtagkotlin.hit

import android.net.Uri
import fr.evdevio.streamingtagkotlin.auth.response.AuthResponse
import fr.evdevio.streamingtagkotlin.enumeration.TransmissionType
import fr.evdevio.streamingtagkotlin.providers.user.UserInfoProvider
import fr.evdevio.streamingtagkotlin.technical.serializers.UriSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A hit ready to be sent. The user and environment values are copied when it is built, so a hit
 * stored while offline is sent later as it was built; only its auth response may be replaced.
 */
@Serializable
class Hit private constructor(
    val serial: String,
    private val params: Map<String, String>,
    val streamingEvent: StreamingEvent,
    @Serializable(with = UriSerializer::class)
    private val collectUri: Uri?,
    val rank: Int,
    val previousPosition: Int,
    @SerialName("authResponse")
    private var currentAuthResponse: AuthResponse,
    val transmissionType: TransmissionType
) {

    constructor(
        userInfoProvider: UserInfoProvider,
        environmentInfos: Map<HitParamType, String>,
        streamingEvent: StreamingEvent,
        collectUri: Uri?,
        rank: Int,
        previousPosition: Int,
        authResponse: AuthResponse,
        transmissionType: TransmissionType
    ) : this(
        userInfoProvider.serial,
        buildParams(userInfoProvider, environmentInfos),
        streamingEvent,
        collectUri,
        rank,
        previousPosition,
        authResponse,
        transmissionType
    )

    val authResponse: AuthResponse
        get() = currentAuthResponse

    fun setAuthResponse(authResponse: AuthResponse) {
        currentAuthResponse = authResponse
    }

    /**
     * The collect URI (the auth response's one when none was given) with every parameter of the hit.
     */
    fun buildUrl(): Uri {
        val builder = (collectUri ?: currentAuthResponse.collectUri).buildUpon()
            .appendQueryParameter(HitParamType.SERIAL.value, serial)
            .appendQueryParameter(HitParamType.CMS_VI.value, currentAuthResponse.cmsVI)
            .appendQueryParameter(HitParamType.RANK.value, rank.toString())
            .appendQueryParameter(HitParamType.EVENT_STATE.value, streamingEvent.eventState.value)
            .appendQueryParameter(HitParamType.EVENT_TYPE.value, streamingEvent.eventType.value)
            .appendQueryParameter(HitParamType.POSITION.value, streamingEvent.position.toString())
            .appendQueryParameter(HitParamType.PREVIOUS_POSITION.value, previousPosition.toString())
        streamingEvent.offset?.let { builder.appendQueryParameter(HitParamType.OFFSET.value, it.toString()) }
        // STANDARD is the default and is not sent
        if (transmissionType != TransmissionType.STANDARD) {
            builder.appendQueryParameter(HitParamType.TRANSMISSION_TYPE.value, transmissionType.value)
        }
        params.forEach { (name, value) -> builder.appendQueryParameter(name, value) }
        return builder.build()
    }

    companion object {

        private fun buildParams(provider: UserInfoProvider, environmentInfos: Map<HitParamType, String>): Map<String, String> {
            val params = LinkedHashMap<String, String>()
            params[HitParamType.CONSENT_TYPE.value] = provider.consentType.value
            params[HitParamType.STREAMING_TYPE.value] = provider.streamingType.value
            params[HitParamType.IMPLEMENTATION.value] = provider.implementation.value
            params[HitParamType.STREAM_NAME.value] = provider.streamName
            params[HitParamType.STREAM_LENGTH.value] = provider.streamLength.toString()
            // The transmission type is the hit's own field.
            environmentInfos.forEach { (type, value) ->
                if (type != HitParamType.TRANSMISSION_TYPE) params[type.value] = value
            }
            provider.multiLevels.forEachIndexed { index, level -> params["ml${index + 1}"] = level }
            // Set after the list, so a MULTI_LEVELn value replaces its entry.
            provider.customerValues.forEach { (type, value) -> params[type.value] = value }
            return params
        }
    }
}
