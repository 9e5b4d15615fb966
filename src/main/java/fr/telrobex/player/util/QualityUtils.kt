/*
 * Sorts video tracks into fixed quality buckets by height and picks a track for a chosen bucket.
 * getQuality puts a height into the first bucket whose range holds it. getQualityList builds the
 * list of buckets found in the tracks, always led by AUTOMATIC. getSelectedTrack reads the user's
 * saved choice and passes it to getTrackForQuality. Both return null for AUTOMATIC, which forces
 * no track. The titles and info texts change when the device is a TV.
 */
package fr.telrobex.player.util

import android.content.Context
import fr.telrobex.player.R
import fr.telrobex.player.core.video.TrackFormat

/**
 * Utility class for handling video quality-related operations
 */
@InternalApi
object QualityUtils {

    /**
     * The four ranges touch end to end and cover every height from 0 upward, so any non-negative
     * height falls in exactly one bucket; for example 719 is compact and 720 is standard.
     */
    private val QUALITY_MINI_RANGE = 0..359
    private val QUALITY_COMPACT_RANGE = 360..719
    private val QUALITY_STANDARD_RANGE = 720..1079
    private val QUALITY_HIGH_RANGE = 1080..Int.MAX_VALUE

    /**
     * Enumeration representing different video quality levels
     */
    @Suppress("MagicNumber")
    enum class Quality(val range: IntRange?) {
        /**
         * AUTOMATIC has no range, so it never matches a height. It is declared first, and
         * getDefaultQuality depends on that order.
         */
        AUTOMATIC(null),
        MINI(QUALITY_MINI_RANGE),
        COMPACT(QUALITY_COMPACT_RANGE),
        STANDARD(QUALITY_STANDARD_RANGE),
        HIGH(QUALITY_HIGH_RANGE);

        fun getTitle(context: Context): String {
            val isTV = DeviceUtil.isTVDevice(context.applicationContext)
            val stringRes = when (this) {
                AUTOMATIC -> R.string.ftv_player_settings_qualite_video_automatique
                MINI -> R.string.ftv_player_settings_qualite_video_mini
                // On TV, COMPACT uses the compacte string and STANDARD the eco string; on other
                // devices COMPACT uses eco and STANDARD uses standard, so the eco text labels a
                // different bucket depending on the device.
                COMPACT -> if (isTV) R.string.ftv_player_settings_qualite_video_compacte else R.string.ftv_player_settings_qualite_video_eco
                STANDARD -> if (isTV) R.string.ftv_player_settings_qualite_video_eco else R.string.ftv_player_settings_qualite_video_standard
                HIGH -> R.string.ftv_player_settings_qualite_video_superieur
            }
            return context.getString(stringRes)
        }

        fun getInfo(context: Context): String? {
            val isTV = DeviceUtil.isTVDevice(context.applicationContext)
            val stringRes = when (this) {
                // Returning from inside the when gives AUTOMATIC no info text at all.
                AUTOMATIC -> return null
                MINI -> R.string.ftv_player_settings_qualite_video_mini_info
                COMPACT -> if (isTV) R.string.ftv_player_settings_qualite_video_compacte_info else R.string.ftv_player_settings_qualite_video_eco_info
                STANDARD -> if (isTV) R.string.ftv_player_settings_qualite_video_eco_info else R.string.ftv_player_settings_qualite_video_standard_info
                HIGH -> R.string.ftv_player_settings_qualite_video_superieur_info
            }
            return context.getString(stringRes)
        }
    }

    fun getQuality(videoHeight: Int): Quality {
        // first throws when no range contains the height, which happens for negative heights
        // because AUTOMATIC's null range compares as false.
        return Quality.values().first { it.range?.contains(videoHeight) == true }
    }

    fun getDefaultQuality(): Quality {
        // Index 0 is AUTOMATIC because of the enum's declaration order.
        return Quality.values()[0]
    }

    fun getSelectedTrack(context: Context, tracks: List<TrackFormat>?, isWifi: Boolean): TrackFormat? {
        val selectedQuality = UserPrefsUtils.getSelectedVideoQuality(context)
        return if (selectedQuality == Quality.AUTOMATIC) {
            null
        } else {
            getTrackForQuality(selectedQuality, tracks, isWifi)
        }
    }

    /**
     * Retrieves the available video qualities based on the provided list of video tracks
     */
    fun getQualityList(tracks: List<TrackFormat>?): List<Quality> {
        // Sort the list of tracks
        val sortedTracks = tracks?.sortedBy { it.height }
        // AUTOMATIC goes in first, so it is present even when tracks is null or empty. Buckets are
        // then added in ascending order because the tracks were sorted, and contains keeps each
        // bucket only once; heights 1080, 360 and 480 give AUTOMATIC, COMPACT, HIGH.
        val qualityList = arrayListOf(Quality.AUTOMATIC)

        sortedTracks?.forEach {
            val quality = getQuality(it.height)

            if (!qualityList.contains(quality)){
                qualityList.add(quality)
            }
        }
        return qualityList
    }


    /**
     * Retrieves the best video track based on the desired quality level
     */
    fun getTrackForQuality(quality: Quality, tracks: List<TrackFormat>?, isWifi: Boolean): TrackFormat? {
        return if (quality == Quality.AUTOMATIC) {
            null // Automatic: no specific track is forced
        } else {
            // Sort the tracks in descending order of resolution
            val orderedTracks = tracks?.sortedByDescending { it.height }
            // Both branches scan the same descending list: firstOrNull finds the tallest track in
            // range and lastOrNull the shortest. For example, tracks 540, 432 and 360 with COMPACT
            // give 540 on wifi and 360 otherwise. Both give null when no track fits or tracks is
            // null.
            if (isWifi) {
                // First highest-resolution track available in selected quality range
                orderedTracks?.firstOrNull { quality.range?.contains(it.height) == true }
            } else {
                // Lowest-resolution track available in selected quality range
                orderedTracks?.lastOrNull { quality.range?.contains(it.height) == true }
            }
        }
    }
}
