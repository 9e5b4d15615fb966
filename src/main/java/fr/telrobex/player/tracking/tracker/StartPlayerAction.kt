package fr.telrobex.player.tracking.tracker

import fr.telrobex.player.core.video.NoPrerollCause
import fr.telrobex.player.core.video.TrackFormat
import fr.telrobex.player.util.InternalApi
import fr.telrobex.player.util.QualityUtils

/**
 * Every base field defaults to null. BEFORE_ADS passes none of them, so it always reports null
 * track, speed and quality. AFTER_ADS and WITHOUT_ADS must pass all four explicitly, though each
 * may be null.
 */
@InternalApi
sealed class StartPlayerAction(
    val audioTrack: TrackFormat? = null,
    val subtitleTrack: TrackFormat? = null,
    val speed: Float? = null,
    val quality: QualityUtils.Quality? = null
) {

    /** Preroll is before start of ads. ad duration & count can be null if the content is ended before preroll actual position.*/
    class BEFORE_ADS(val estimatedAdsDuration: Int?, val estimatedAdNumber: Int?) : StartPlayerAction()

    /** Preroll is after start of ads. */
    class AFTER_ADS(
        val actualAdsDuration: Int,
        val actualAdNumber: Int,
        val estimatedAdsDuration: Int?,
        val estimatedAdNumber: Int?,
        audioTrack: TrackFormat?,
        subtitleTrack: TrackFormat?,
        speed: Float?,
        quality: QualityUtils.Quality?
    ) : StartPlayerAction(audioTrack, subtitleTrack, speed, quality)

    /** Preroll does not start an ad. */
    class WITHOUT_ADS(
        val noPrerollCause: NoPrerollCause?,
        audioTrack: TrackFormat?,
        subtitleTrack: TrackFormat?,
        speed: Float?,
        quality: QualityUtils.Quality?
    ) : StartPlayerAction(audioTrack, subtitleTrack, speed, quality)
}
