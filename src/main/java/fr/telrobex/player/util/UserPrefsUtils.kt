package fr.telrobex.player.util

import android.content.Context
import androidx.core.content.edit

import fr.telrobex.player.config.FtvPlayerConfiguration
import fr.telrobex.player.core.video.TrackFormat
import fr.telrobex.player.manager.UserPreferencesRepository
import fr.telrobex.player.tracking.consent.FtvConsent
import fr.telrobex.player.util.logger.Log

import java.util.UUID

/**
 * Holds all player preferences. Each setting family has its own SharedPreferences file, and the
 * device identifiers and eco mode share PREFS_DEVICE.
 */
@InternalApi
object UserPrefsUtils : UserPreferencesRepository {
    private val LOG_TAG = UserPrefsUtils::class.java.simpleName

    private const val PREFS_NAME_AUDIO = "fr.telrobex.player.multiaudio"
    private const val PREFS_MULTIAUDIO_SELECTED_TRACK_LANG = "fr.telrobex.player.multiaudio.selected.track.lang"
    private const val PREFS_NAME_SUBTITLE = "fr.telrobex.player.subtitle"
    private const val PREFS_SUBTITLE_SELECTED_TRACK_LANG = "fr.telrobex.player.subtitle.selected.track.lang"

    private const val PREFS_NAME_QUALITY = "fr.telrobex.player.quality"
    private const val PREFS_SELECTED_QUALITY = "fr.telrobex.player.selected.quality"

    private const val PREFS_NAME_SPEED = "fr.telrobex.player.speed"
    private const val PREFS_SELECTED_SPEED = "fr.telrobex.player.selected.speed"

    private const val PREFS_ZOOMED_VIDEO = "fr.telrobex.player.selected.zoom"
    private const val DEFAULT_NOT_ZOOMED_VIDEO = false

    private const val PREFS_DEVICE = "prefs_device"
    private const val KEY_ADVERTISING_ID = "advertising_id"
    private const val KEY_PIANO_VISITOR_ID = "piano_visitor_id"
    private const val KEY_ECO_MODE = "eco_mode"

    const val DEFAULT_QUALITY_INDEX = 0
    const val DEFAULT_SPEED_VALUE  = 1F
    /**
     * Speeds in ascending order. DEFAULT_SPEED_VALUE (1.0) is at index 3.
     */
    val SPEED_ARRAY = arrayOf(
        0.25f, // 0.25
        0.5f, // 0.50
        0.75f, // 0.75
        DEFAULT_SPEED_VALUE, // 1.0
        1.25f, // 1.25
        1.5f, // 1.50
        1.75f, // 1.75
    )

    // QUALITY

    /**
     * Record selected quality.
     */
    fun saveSelectedVideoQuality(context: Context, quality: QualityUtils.Quality?) {
        // A null quality is stored as DEFAULT_QUALITY_INDEX, so it reads back as the quality with
        // ordinal 0, not as null.
        context.getSharedPreferences(PREFS_NAME_QUALITY, Context.MODE_PRIVATE)?.let {
            it.edit()?.let { editor ->
                editor.putInt(PREFS_SELECTED_QUALITY, quality?.ordinal ?: DEFAULT_QUALITY_INDEX)
                editor.apply()
            }
        }
    }

    /**
     * Get user's selected quality or returns null.
     */
    fun getSelectedVideoQualityOrNull(context: Context): QualityUtils.Quality? {
        // -1 means never saved. A stored value is an ordinal into Quality.values(), so reordering
        // that enum changes what earlier saves map to.
        return context.getSharedPreferences(PREFS_NAME_QUALITY, Context.MODE_PRIVATE)?.let { prefs ->
            prefs.getInt(PREFS_SELECTED_QUALITY, -1)?.takeIf { it >= 0 }?.let { quality ->
                QualityUtils.Quality.values()[quality]
            }
        }
    }

    /**
     * Get user's selected quality or returns default quality.
     */
    fun getSelectedVideoQuality(context: Context): QualityUtils.Quality {
        return getSelectedVideoQualityOrNull(context) ?: QualityUtils.getDefaultQuality()
    }

    /**
     * Records the choice of fullscreen video display at last exit.
     */
    internal fun saveZoomedVideo(context: Context, zoomedVideo: Boolean) {
        // The zoom flag lives in the quality preferences file, so clearing that file also resets
        // zoom.
        context.getSharedPreferences(PREFS_NAME_QUALITY, Context.MODE_PRIVATE)?.let {
            it.edit()?.let { editor ->
                editor.putBoolean(PREFS_ZOOMED_VIDEO, zoomedVideo)
                editor.apply()
            }
        }
    }

    /**
     * Returns the type of video display last selected by the user.
     */
    internal fun isZoomedVideoChosen(context: Context): Boolean {
        context.getSharedPreferences(PREFS_NAME_QUALITY, Context.MODE_PRIVATE)?.let { prefs ->
            return prefs.getBoolean(PREFS_ZOOMED_VIDEO, DEFAULT_NOT_ZOOMED_VIDEO)
        }
        return DEFAULT_NOT_ZOOMED_VIDEO
    }

    // MULTI AUDIO

    /**
     * Record selected audio and subtitle tracks.
     */
    private fun saveAudioSubtitlesTracks(context: Context, audioTrack: TrackFormat?, subtitleTrack: TrackFormat?) {
        // Audio is saved before subtitles. Each save catches its own exceptions, so a failure on
        // audio does not stop the subtitle save.
        saveSelectedMultiAudioTrack(context, audioTrack)
        saveSelectedSubtitleTrack(context, subtitleTrack)
    }

    /**
     * Record selected subtitle track.
     */
    private fun saveSelectedSubtitleTrack(context: Context, trackCode: TrackFormat?) {
        // A null subtitle is stored as the string "-1" rather than removed. It reads back as a
        // TrackFormat whose lang is "-1", not as null.
        try {
            context.getSharedPreferences(PREFS_NAME_SUBTITLE, Context.MODE_PRIVATE)?.let {
                it.edit()?.let { editor ->
                    editor.putString(PREFS_SUBTITLE_SELECTED_TRACK_LANG, trackCode?.lang ?: "-1")
                    editor.apply()
                }
            }
        } catch (exception: Exception) {
            Log.w(LOG_TAG, "Error while recording track selected code.", exception)
        }
    }

    /**
     * Clear selected subtitle track.
     */
    private fun clearSelectedSubtitleTrack(context: Context) {
        // Empties the whole subtitle file, which holds only the selected language key.
        try {
            context.getSharedPreferences(PREFS_NAME_SUBTITLE, Context.MODE_PRIVATE)?.let {
                it.edit()?.let { editor ->
                    editor.clear()
                    editor.apply()
                }
            }
        } catch (exception: Exception) {
            Log.w(LOG_TAG, "Error while clearing track selected code.", exception)
        }
    }

    /**
     * Get user's selected subtitle or returns null.
     */
    private fun getSelectedSubtitleTrack(context: Context): TrackFormat? {
        // Only the language is persisted, so the rebuilt track gets -1 as its second argument.
        return try {
            context.getSharedPreferences(PREFS_NAME_SUBTITLE, Context.MODE_PRIVATE)
                ?.getString(PREFS_SUBTITLE_SELECTED_TRACK_LANG, null)?.let { lang ->
                    TrackFormat(lang, -1)
                }
        } catch (exception: Exception) {
            Log.w(LOG_TAG, "Error while getting selected track code, return null.", exception)
            null
        }
    }

    /**
     * Retrieve the static advertising ID attached to the device or generates one. It will also persist it or update it in the shared preferences.
     * In case of a user consent revocation, then the advertising if is forced to be "OPT-OUT".
     *
     * @return Static string attached to the user or device that allow identification.
     */
    fun getSafeAdvertiserId(context: Context, consent: FtvConsent.ConsentState): String =
        if (consent == FtvConsent.ConsentState.DISABLED) "OPT-OUT"
        else context.getSharedPreferences(PREFS_DEVICE, Context.MODE_PRIVATE).let { prefs ->
            val advertisingId: String? = prefs.getString(KEY_ADVERTISING_ID, null)
            // A configured ID always wins and replaces the stored one. Stored "A" with no
            // configured ID returns "A". Stored "A" with configured "B" returns "B" and stores it.
            // With nothing stored and nothing configured, a random UUID is generated and kept for
            // later calls.
            if (advertisingId != null && (FtvPlayerConfiguration.advertisingId == null || FtvPlayerConfiguration.advertisingId == advertisingId)) advertisingId
            else (FtvPlayerConfiguration.advertisingId ?: UUID.randomUUID().toString()).also {
                prefs.edit { putString(KEY_ADVERTISING_ID, it) }
            }
        }

    /**
    * Retrieve the static visitor ID for Piano AB testing from the configuration or generates one. It will also persist it or update it in the shared preferences.
    *
    * @return Static string attached to the user or device that allow identification.
    */
    fun getSafePianoVisitorId(context: Context): String =
        context.getSharedPreferences(PREFS_DEVICE, Context.MODE_PRIVATE).let { prefs ->
            val visitorId: String? = prefs.getString(KEY_PIANO_VISITOR_ID, null)
            // Same rule as the advertising ID: the configured ID wins and is stored. Otherwise the
            // stored ID is returned, or else a new random UUID is stored.
            if (visitorId != null && (FtvPlayerConfiguration.pianoVisitorId == null || FtvPlayerConfiguration.pianoVisitorId == visitorId)) visitorId
            else (FtvPlayerConfiguration.pianoVisitorId ?: UUID.randomUUID().toString()).also {
                prefs.edit { putString(KEY_PIANO_VISITOR_ID, it) }
            }
        }

    /**
     * Record selected audio track.
     */
    private fun saveSelectedMultiAudioTrack(context: Context, trackFormat: TrackFormat?) {
        try {
            // A null track passes null to putString, which removes the key, so the next read
            // returns null.
            context.getSharedPreferences(PREFS_NAME_AUDIO, Context.MODE_PRIVATE)?.let {
                it.edit()?.let { editor ->
                    editor.putString(PREFS_MULTIAUDIO_SELECTED_TRACK_LANG, trackFormat?.lang)
                    editor.apply()
                }
            }
        } catch (exception: Exception) {
            Log.w(LOG_TAG, "Error while recordign track selected code.", exception)
        }
    }

    /**
     * Get user's selected audio or returns null.
     */
    private fun getSelectedMultiAudioTrack(context: Context): TrackFormat? {
        return try {
            context.getSharedPreferences(PREFS_NAME_AUDIO, Context.MODE_PRIVATE)
                ?.getString(PREFS_MULTIAUDIO_SELECTED_TRACK_LANG, null)?.let { lang ->
                    // Create new TrackFormat from the saved lang
                    TrackFormat(lang, -1)
                }
        } catch (exception: Exception) {
            Log.w(LOG_TAG, "Error while getting selected track code, return null.", exception)
            null
        }
    }

    // SPEED

    /**
     * Record selected video speed multiplier.
     */
    fun saveSelectedSpeed(context: Context, speed: Float) {
        // No range check here. Values of 0 or below are later read as unset.
        context.getSharedPreferences(PREFS_NAME_SPEED, Context.MODE_PRIVATE).edit {
            putFloat(PREFS_SELECTED_SPEED, speed)
        }
    }

    /**
     * Get user's selected speed or returns null.
     */
    fun getSelectedSpeedOrNull(context: Context): Float? =
        context.getSharedPreferences(PREFS_NAME_SPEED, Context.MODE_PRIVATE).getFloat(
            PREFS_SELECTED_SPEED, -1f
        ).takeIf { it > 0f }

    /**
     * Gives the same result as getSelectedSpeedOrNull. For example, 1.5 stored gives 1.5, and
     * nothing stored or -1 gives null.
     */
    fun getSelectedSpeed(context: Context): Float? = getSelectedSpeedOrNull(context)

    /**
     * Resets only the audio and subtitle choices. Quality, zoom, speed, device IDs and eco mode
     * are kept.
     */
    override fun clear(context: Context) {
        context.getSharedPreferences(PREFS_NAME_AUDIO, Context.MODE_PRIVATE)?.let {
            it.edit()?.let { editor ->
                editor.clear()
                editor.apply()
            }
        }
        clearSelectedSubtitleTrack(context)
    }

    /**
     * first is audio and second is subtitle, the same order saveTracks expects.
     */
    override fun getTracks(context: Context): Pair<TrackFormat?, TrackFormat?> =
        Pair(
            getSelectedMultiAudioTrack(context),
            getSelectedSubtitleTrack(context)
        )

    override fun saveTracks(context: Context, tracks: Pair<TrackFormat?, TrackFormat?>) {
        saveAudioSubtitlesTracks(context, tracks.first, tracks.second)
    }

    /**
     * Returns if the eco mode is enabled
     */
    fun isEcoModeEnabled(context: Context): Boolean =
        context.getSharedPreferences(PREFS_DEVICE, Context.MODE_PRIVATE).getBoolean(KEY_ECO_MODE, false)

    /**
     * Saves value of eco mode enabled
     */
    fun saveEcoModeEnabled(context: Context, enabled: Boolean) {
        // Eco mode shares PREFS_DEVICE with the identifiers and reads as false until saved.
        context.getSharedPreferences(PREFS_DEVICE, Context.MODE_PRIVATE).edit {
            putBoolean(KEY_ECO_MODE, enabled)
        }
    }
}
