/*
 * Checks a builder's settings in a fixed order and throws a TagCreationException that carries the
 * localized message for the first missing setting. A complete builder returns without any effect.
 * Common fields are checked first, then callbacks that depend on the builder's concrete type.
 */
package fr.evdevio.streamingtagkotlin.taggers.configuration.validator

import fr.evdevio.streamingtagkotlin.R
import fr.evdevio.streamingtagkotlin.exception.TagCreationException
import fr.evdevio.streamingtagkotlin.hit.HitParamType
import fr.evdevio.streamingtagkotlin.taggers.builders.StreamingTaggerBuilder
import fr.evdevio.streamingtagkotlin.taggers.builders.manual.ReplayStreamingTaggerBuilder
import fr.evdevio.streamingtagkotlin.taggers.builders.probe.LiveProbeStreamingTaggerBuilder
import fr.evdevio.streamingtagkotlin.taggers.builders.probe.ReplayProbeStreamingTaggerBuilder
import fr.evdevio.streamingtagkotlin.technical.ContextHolder

object TagConfigurationValidator {
    /**
     * Valide la configuration du builder et lève une TagCreationException au premier champ manquant.
     */
    fun validate(streamingTaggerBuilder: StreamingTaggerBuilder) {
        // The when takes the first true branch, so the order decides which error is reported. For
        // example, a builder with a blank serial and a null consentType reports only the serial
        // error. Whitespace-only strings count as missing, just like null or empty ones.
        val message: Int? = when {
            streamingTaggerBuilder.serial.isNullOrBlank() -> R.string.err_config_empty_serial
            streamingTaggerBuilder.consentType == null -> R.string.err_config_empty_consent_type
            streamingTaggerBuilder.streamName.isNullOrBlank() -> R.string.err_config_empty_stream_name
            streamingTaggerBuilder.streamingType == null -> R.string.err_config_empty_streaming_type
            // Looks up MEDIA_PROVIDER in customerValues; an absent key yields null, which
            // isNullOrBlank treats as missing.
            streamingTaggerBuilder.customerValues[HitParamType.MEDIA_PROVIDER].isNullOrBlank() -> R.string.err_config_empty_media_provider
            // The type-specific checks run only after every common field passes, and the smart
            // cast after each is-check lets the internal callback be read.
            streamingTaggerBuilder is LiveProbeStreamingTaggerBuilder && streamingTaggerBuilder.playerStateCallback == null -> R.string.err_config_empty_player_state_callback
            streamingTaggerBuilder is ReplayStreamingTaggerBuilder && streamingTaggerBuilder.positionCallback == null -> R.string.err_config_empty_position_callback
            // Needed separately because this builder is not a ReplayStreamingTaggerBuilder; both
            // branches share one message resource.
            streamingTaggerBuilder is ReplayProbeStreamingTaggerBuilder && streamingTaggerBuilder.positionCallback == null -> R.string.err_config_empty_position_callback
            else -> null
        }

        if (message != null) {
            // The resource id is turned into text through ContextHolder before the exception is
            // thrown.
            throw TagCreationException(ContextHolder.getString(message))
        }
    }
}
