package fr.telrobex.player.tracking.piano

import android.content.Context
import fr.telrobex.player.ads.NoMidrollCause
import fr.telrobex.player.ads.NoPauserollCause
import fr.telrobex.player.config.FtvPlayerAttrs
import fr.telrobex.player.config.PlayOrigin
import fr.telrobex.player.core.init.FtvMedia
import fr.telrobex.player.core.video.NoPrerollCause
import fr.telrobex.player.core.video.TrackFormat
import fr.telrobex.player.tracking.tracker.FtvPlayerTrackEvent
import fr.telrobex.player.tracking.tracker.MidrollAction
import fr.telrobex.player.tracking.tracker.PauserollAction
import fr.telrobex.player.tracking.tracker.StartPlayerAction
import fr.telrobex.player.tracking.tracker.TvTunnelZappingAction
import fr.telrobex.player.util.AccessibilityUtils
import fr.telrobex.player.util.AnalyticsUtil
import fr.telrobex.player.util.QualityUtils
import fr.telrobex.player.webservice.model.highlights.Highlight
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Helper functions for Piano analytics tracking.
 */
internal object PianoHelper {

    // Position range constants
    private const val RANGE_0_10 = "0-10"
    private const val RANGE_10_20 = "10-20"
    private const val RANGE_20_30 = "20-30"
    private const val RANGE_30_40 = "30-40"
    private const val RANGE_40_50 = "40-50"
    private const val RANGE_50_60 = "50-60"
    private const val RANGE_60_70 = "60-70"
    private const val RANGE_70_80 = "70-80"
    private const val RANGE_80_90 = "80-90"
    private const val RANGE_90_100 = "90-100"

    // region Position & Range Helpers

    /**
     * Resolves a 10%-range label (e.g. "30-40") from a player [media] and the
     * current playback [currentPosition], or null if either is unavailable.
     *
     * Live content has no duration, so the position cannot be bucketed and this
     * always returns null for live media.
     */
    fun getPositionRange(media: FtvMedia, currentPosition: Int?): String? {
        val position = currentPosition ?: return null
        // A position past the end gives a percent above 100, and a negative position gives one
        // below 0. Both fall outside every bucket, so the range is null.
        val percent = getPercent(media, position) ?: return null
        return getPositionRange(percent)
    }

    /**
     * Gets the position range label based on percentage (0-10, 10-20, etc.)
     * @param percent The playback progress percentage
     * @return Range label or null if percent is null or out of valid range
     */
    private fun getPositionRange(percent: Int?) = when (percent) {
        in 0..9 -> RANGE_0_10
        in 10..19 -> RANGE_10_20
        in 20..29 -> RANGE_20_30
        in 30..39 -> RANGE_30_40
        in 40..49 -> RANGE_40_50
        in 50..59 -> RANGE_50_60
        in 60..69 -> RANGE_60_70
        in 70..79 -> RANGE_70_80
        in 80..89 -> RANGE_80_90
        in 90..100 -> RANGE_90_100
        else -> null
    }

    /**
     * Calculates the playback progress percentage.
     * Returns null for live streams or when duration is unknown.
     *
     * @param media The media being played
     * @param currentPosition The current playback position
     * @param durationGateway Optional duration from gateway (overrides media duration)
     * @return Playback progress percentage (0-100) or null
     */
    private fun getPercent(
        media: FtvMedia,
        currentPosition: Int,
        durationGateway: Int? = null
    ): Int? = if (media.isLive) {
        null
    } else {
        // durationGateway takes precedence over the media duration. Only the default null is used
        // here, so the media duration is always the one read.
        val mediaDuration = durationGateway ?: media.internalMedia?.duration
        calculatePercent(currentPosition, mediaDuration)
    }

    /**
     * Multiplying by 100f keeps the product in Float, so large positions cannot overflow Int.
     * toInt() truncates, so 45 out of 120 gives 37.5, then 37, which maps to "30-40". Zero
     * duration returns null instead of dividing by zero. Position and duration must use the same
     * unit.
     */
    private fun calculatePercent(currentPosition: Int?, duration: Int?): Int? =
        if (duration != null && currentPosition != null && duration != 0) {
            (currentPosition * 100f / duration).toInt()
        } else {
            null
        }

    // endregion

    // region Map Utilities

    /**
     * Removes blank values from a map to avoid cluttering Piano properties.
     */
    fun removeEmptyItems(map: Map<String, String>): Map<String, String> {
        // The input map is copied first, so the caller's map is never modified. Removing through
        // the values view also drops the matching keys.
        val mutableMap = map.toMutableMap()
        mutableMap.values.removeAll { it.isBlank() }
        return mutableMap
    }

    // endregion

    // region Ads Properties Builders

    /**
     * Builds preroll ad properties based on the start action.
     */
    fun buildPrerollAdsProperties(event: FtvPlayerTrackEvent.PlayerStartEvent): Map<String, String> = when (val action = event.startPlayerAction) {
        is StartPlayerAction.BEFORE_ADS -> {
            mapOf(
                "break_duration_expected" to AnalyticsUtil.slugify(action.estimatedAdsDuration.toString()),
                "break_ads_number_expected" to AnalyticsUtil.slugify(action.estimatedAdNumber.toString())
            )
        }

        is StartPlayerAction.AFTER_ADS -> {
            // AFTER_ADS adds the actual break figures next to the expected ones. Any other start
            // action gives an empty map.
            mapOf(
                "break_duration_expected" to AnalyticsUtil.slugify(action.estimatedAdsDuration.toString()),
                "break_ads_number_expected" to AnalyticsUtil.slugify(action.estimatedAdNumber.toString()),
                "break_duration" to AnalyticsUtil.slugify(action.actualAdsDuration.toString()),
                "break_ads_number" to AnalyticsUtil.slugify(action.actualAdNumber.toString())
            )
        }

        else -> emptyMap()
    }

    /**
     * Builds midroll ad properties based on the midroll action.
     */
    fun buildMidrollAdsProperties(event: FtvPlayerTrackEvent.MidrollEvent): Map<String, String> = when (val action = event.action) {
        is MidrollAction.START_BEFORE_ADS -> {
            mapOf(
                "break_duration_expected" to AnalyticsUtil.slugify(action.estimatedAdsDuration.toString()),
                "break_ads_number_expected" to AnalyticsUtil.slugify(action.estimatedAdNumber.toString())
            )
        }

        is MidrollAction.START_AFTER_ADS -> {
            // START_AFTER_ADS adds the actual break figures. Any other midroll action gives an
            // empty map.
            mapOf(
                "break_duration_expected" to AnalyticsUtil.slugify(action.estimatedAdsDuration.toString()),
                "break_ads_number_expected" to AnalyticsUtil.slugify(action.estimatedAdNumber.toString()),
                "break_duration" to AnalyticsUtil.slugify(action.actualAdsDuration.toString()),
                "break_ads_number" to AnalyticsUtil.slugify(action.actualAdNumber.toString())
            )
        }

        else -> emptyMap()
    }

    // endregion

    // region Config Properties

    /**
     * Builds autostart configuration properties.
     */
    fun buildAutoStartProperties(attrs: FtvPlayerAttrs): Map<String, String> {
        val result = mutableMapOf<String, String>()

        result["option_autostart"] = autoStartFormatString(attrs)

        return result
    }

    /**
     * The value combines the configured autostart and the effective one. autoStart=false with
     * forceAutoStart=true gives "desactive-active".
     */
    private fun autoStartFormatString(attrs: FtvPlayerAttrs): String {
        val active = "active"
        val desactive = "desactive"
        val autoStart = if (attrs.autoStart) active else desactive

        // A forced autostart is always reported as active
        return ("$autoStart-" +
                if (attrs.forceAutoStart) active else autoStart)
    }

    // endregion

    // region Provenance Properties

    /**
     * Builds provenance-related properties (origin page, position, tunnel info).
     */
    fun buildProvenanceProperties(event: FtvPlayerTrackEvent): Map<String, String> {
        val result = mutableMapOf<String, String>()

        val media = event.media
        val pianoTrackingData = media?.pianoTrackingData
        // Without Piano tracking data, nothing is emitted, including place_tunnel for a video that
        // has tunnel info.
        if (pianoTrackingData != null) {
            val video = event.media
            if (video is FtvMedia.FtvVideo) {
                // place_tunnel needs both a non-empty position and a known size. The two values
                // are joined with "/".
                if (video.tunnelPosition.isNotEmpty() && video.tunnelSize != null) {
                    result["place_tunnel"] =
                        AnalyticsUtil.slugify(video.tunnelPosition, video.tunnelSize.toString(), separator = "/")
                }
            }
            result["origin_page"] = AnalyticsUtil.slugify(pianoTrackingData.originPage)
            result["origin_page_type"] = AnalyticsUtil.slugify(pianoTrackingData.originPageType)
            result["position"] = AnalyticsUtil.slugify(pianoTrackingData.positionVignette)
        }

        return result
    }

    /**
     * Maps PlayOrigin to its Piano string representation.
     */
    fun getPlayOriginKey(playOrigin: PlayOrigin?): String = when (playOrigin) {
        PlayOrigin.COMING_NEXT -> "tunnel_comingnext"
        PlayOrigin.NEXT_BUTTON -> "tunnel_next"
        PlayOrigin.AUTO_NEXT -> "tunnel_auto"
        PlayOrigin.PREVIOUS_BUTTON -> "tunnel_previous"
        PlayOrigin.ZAPPING -> "zapette"
        PlayOrigin.TV_ZAPPING_TUNNEL -> "zapette_tunnel_tv"
        PlayOrigin.TUNNEL_VIEW -> "tunnel"
        PlayOrigin.RETRY_AFTER_ERROR -> "reessayer"
        PlayOrigin.RELAUNCH_AFTER_INACTIVITY -> "relancer"
        PlayOrigin.RECOMMENDATION -> "recommandation"
        PlayOrigin.PLAY_AGAIN_BUTTON -> "rejouer"
        else -> ""
    }

    // endregion

    // region Media Metadata Properties

    /**
     * Builds categories properties (category, sub_category).
     */
    fun buildCategoriesProperties(event: FtvPlayerTrackEvent): Map<String, String> {
        val result = mutableMapOf<String, String>()
        // Each key is added only when its value exists, so the map may be empty.
        event.media?.infoOeuvre?.markers?.piano?.let { piano ->
            piano.videoCategory?.let { result["category"] = AnalyticsUtil.slugify(it) }
            piano.videoSubCategory?.let { result["sub_category"] = AnalyticsUtil.slugify(it) }
        }
        return result
    }

    /**
     * Builds additional video properties (content_title, content_diffusion_date, video_factory_id, season).
     */
    fun buildVideoAdditionalProperties(event: FtvPlayerTrackEvent): Map<String, String> {
        val result = mutableMapOf<String, String>()
        (event.media)?.infoOeuvre?.markers?.piano?.let {
            it.videoTitle?.let { title -> result["content_title"] = AnalyticsUtil.slugify(title) }
            it.diffusionDate
                ?.let { diffusionDate -> result["content_diffusion_date"] = AnalyticsUtil.slugify(diffusionDate) }
            // video_factory_id is the only value here stored without slugify.
            it.videoFactoryId?.let { videoFactoryId -> result["video_factory_id"] = videoFactoryId }
            it.season?.let { season -> result["season"] = AnalyticsUtil.slugify(season) }
        }
        return result
    }

    // endregion

    // region Start Preferences

    /**
     * Builds start preference properties (audio, subtitles, speed, quality, accessibility).
     */
    fun buildStartPrefsProperties(context: Context, event: FtvPlayerTrackEvent.PlayerStartEvent): Map<String, String> {
        // Live and timeshiftable media always report the default speed "defaut_1", whatever speed
        // the start action carries.
        val speed = if (event.media?.isLive == true || event.media?.isTimeshiftable == true) {
            formatStartSpeed(null)
        } else {
            formatStartSpeed(event.startPlayerAction.speed)
        }
        val accessibility = if (AccessibilityUtils.isAccessibilityEnabled(context)) "active" else "desactive"

        return mapOf(
            "langue_demarrage" to formatStartAudioTrack(event.startPlayerAction.audioTrack),
            "sous_titres_demarrage" to formatStartSubtitlesTrack(event.startPlayerAction.subtitleTrack),
            "vitesse_demarrage" to speed,
            "qualite_demarrage" to formatStartQuality(context, event.startPlayerAction.quality),
            "accessibilite_demarrage" to accessibility
        )
    }

    private fun formatStartSubtitlesTrack(track: TrackFormat?): String {
        return when {
            // The first branch handles a null track or a null lang, so the later `!!` runs only
            // after lang has been checked.
            track?.lang == null -> "defaut_" + AnalyticsUtil.slugify("null", "aucun")
            // A lang of "-1" is reported as a chosen preference with no subtitles, unlike a null
            // lang, which counts as the default.
            track.lang == "-1" -> "preference_" + AnalyticsUtil.slugify("null", "aucun")
            else -> "preference_" + AnalyticsUtil.slugify(track.lang!!, track.trackingName)
        }
    }

    /**
     * With no audio track preference, the default is reported as French.
     */
    private fun formatStartAudioTrack(track: TrackFormat?): String = if (track?.lang == null) {
        "defaut_" + AnalyticsUtil.slugify("fra", "français")
    } else {
        "preference_" + AnalyticsUtil.slugify(track.lang!!, track.trackingName)
    }

    private fun formatStartSpeed(speed: Float?): String = if (speed == null) {
        "defaut_" + 1f.withoutFloatNumber()
    } else {
        "preference_" + speed.withoutFloatNumber()
    }

    /**
     * With no chosen quality, the title of QualityUtils' default quality is reported under
     * "defaut_".
     */
    private fun formatStartQuality(context: Context, quality: QualityUtils.Quality?): String = if (quality == null) {
        "defaut_" + QualityUtils.getDefaultQuality().getTitle(context)
    } else {
        "preference_" + quality.getTitle(context)
    }

    // endregion

    // region Logged Status & Zone

    /**
     * Builds content_logged and zone properties.
     */
    fun buildLoggedStatusAndZoneProperties(event: FtvPlayerTrackEvent, loginRequired: Boolean?): Map<String, String> {
        val result = mutableMapOf<String, String>()

        // An unknown login requirement yields an empty string, which removeEmptyItems would drop.
        result["content_logged"] = loginRequired?.toString().orEmpty()

        // zone is added only when present, so the map may hold just content_logged.
        event.media?.pianoTrackingData?.zone?.let { result["zone"] = AnalyticsUtil.slugify(it) }

        return result
    }

    // endregion

    // region Live Tab Property

    /**
     * Builds tab property for TV tunnel zapping clicks.
     */
    fun buildTabProperty(action: TvTunnelZappingAction.CLICK): Map<String, String> = action.rowTitle?.let {
        // A missing row title gives an empty map rather than an empty "tab" value.
        mapOf("tab" to it)
    } ?: emptyMap()

    // endregion

    // region No Ads Status

    /**
     * Gets the no ads cause for start event.
     */
    fun getStartNoAdsCause(event: FtvPlayerTrackEvent.PlayerStartEvent): String? {
        // Any start action other than WITHOUT_ADS, and any unlisted cause, yields null.
        val noAdsCause = (event.startPlayerAction as? StartPlayerAction.WITHOUT_ADS)?.noPrerollCause
        return when (noAdsCause) {
            NoPrerollCause.DISABLED -> "publicite_desactivee"
            NoPrerollCause.EMPTY_ADS -> "pas_de_publicite_renvoyee"
            NoPrerollCause.CAPPING -> "capping_client"
            NoPrerollCause.SERVICE_UNAVAILABLE -> "publicite_bloquee"
            else -> null
        }
    }

    /**
     * Gets the no ads cause for midroll event.
     */
    fun getMidrollNoAdsCause(event: FtvPlayerTrackEvent.MidrollEvent): String? = event.action.run {
        when {
            // ON_CAPPING is matched by equality before the type check. Capping therefore reports
            // "capping_client" without consulting any cause.
            this == MidrollAction.ON_CAPPING -> "capping_client"
            this is MidrollAction.START_WITHOUT_ADS -> {
                // As an expression without else, this must cover every NoMidrollCause.
                when (noMidrollCause) {
                    NoMidrollCause.DISABLED -> "publicite_desactivee"
                    NoMidrollCause.EMPTY_ADS -> "pas_de_publicite_renvoyee"
                    NoMidrollCause.SERVICE_NOT_AVAILABLE -> "publicite_bloquee"
                }
            }
            else -> null
        }
    }

    /**
     * Gets the no ads cause for pauseroll event.
     */
    fun getPauserollNoAdsCause(event: FtvPlayerTrackEvent.PauserollEvent): String? = (event.action as? PauserollAction.START_WITHOUT_ADS)?.run {
        var additionalCause = ""

        // This when has no else branch, so it must stay exhaustive over NoPauserollCause. Adding a
        // cause will not compile until it is mapped here.
        val pianoNoAdCause = when (noPauserollCause) {
            NoPauserollCause.EMPTY_ADS -> "pas_de_publicite_renvoyee"
            NoPauserollCause.SERVICE_NOT_AVAILABLE -> "publicite_bloquee"
            NoPauserollCause.ADS_ERROR -> "publicite_erreur"
            // Only a consumed pauseroll carries a suffix, for example "publicite_consommee_3"
            // after three received pauserolls.
            NoPauserollCause.ADS_USED -> {
                additionalCause = "_${this.receivedPauserollCount}"
                "publicite_consommee"
            }
            NoPauserollCause.ADS_NOT_CHARGED -> "publicite_non_chargee"
        }

        pianoNoAdCause + additionalCause
    }

    // endregion

    // region Seek & Settings Formats

    /**
     * Formats seek position range.
     */
    fun formatSeekPositionRange(percent: Int?): String? = percent?.let {
        "seek_${getPositionRange(it)}"
    }

    /**
     * Formats settings speed transition (previous -> new).
     */
    fun formatSettingsSpeedTransition(event: FtvPlayerTrackEvent.SettingsEvent): String = formatSettingsSpeed(event.currentValue?.toFloat())
        .plus("_")
        .plus(formatSettingsSpeed(event.selectedValue?.toFloat()))

    /**
     * Formats the current settings speed.
     */
    fun formatCurrentSettingsSpeed(event: FtvPlayerTrackEvent.SettingsEvent): String = formatSettingsSpeed(event.currentValue?.toFloat())

    /**
     * Formats forward/backward seek status.
     */
    fun formatForwardBackwardSeekStatus(event: FtvPlayerTrackEvent.SeekEvent): String = (event.seekPosition - (event.position ?: 0)).div(10).run {
        val pianoStringBackward = "moins_10_x"
        val pianoStringForward = "plus_10_x"

        // Integer division truncates toward zero. For example, seeking from 120 to 95 gives -25 /
        // 10 = -2, which is reported as "moins_10_x2". A null position counts as 0.
        if (this < 0) {
            "$pianoStringBackward${Math.abs(this)}"
        } else {
            "$pianoStringForward$this"
        }
    }

    /**
     * A missing speed is reported as the normal rate "1", so a transition from an unknown speed to
     * 1.5 reads "1_1.5".
     */
    private fun formatSettingsSpeed(speed: Float?): String = (speed ?: 1f).withoutFloatNumber()

    // endregion

    // region Highlight

    /**
     * Builds highlight property.
     */
    fun buildHighlightProperty(highlight: Highlight): Pair<String, String> = "highlight" to "${highlight.category}_${highlight.subCategory}"

    // endregion

    private fun Float.withoutFloatNumber(): String =
        stringFormat("0.##")

    /**
     * With the "0.##" pattern, 1.0 gives "1", 1.5 gives "1.5" and 1.333 gives "1.33", rounded by
     * DecimalFormat's default half-even mode.
     */
    private fun Float.stringFormat(pattern: String): String {
        // Locale.US fixes '.' as the decimal separator, so a French device does not report "1,5"
        // for a speed of 1.5.
        val decimalFormat: DecimalFormat = DecimalFormat(pattern, DecimalFormatSymbols(Locale.US))
        return decimalFormat.format(this)
    }
}
