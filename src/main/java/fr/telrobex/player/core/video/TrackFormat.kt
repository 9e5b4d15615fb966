/*
 * Describes a media track by language, height and container MIME type. It can be built from an
 * ExoPlayer Format and parcelled. The language code drives the display name, the analytics name
 * and the accessibility label, with the codes qaa, qad, qtz and qsm mapped to fixed French labels.
 * Tracks sort by priority: French first, then qaa, then the other q-codes, then the rest.
 */
package fr.telrobex.player.core.video

import android.os.Parcelable

import com.google.android.exoplayer2.Format

import fr.telrobex.player.util.AnalyticsUtil

import kotlinx.parcelize.Parcelize

@Parcelize
data class TrackFormat(
    val lang: String?,
    val height: Int,
    val containerMimeType: String? = null
) : Parcelable, Comparable<TrackFormat> {

    /**
     * A Format with no language becomes "fr", and its height is copied as given.
     */
    constructor(mediaFormat: Format) : this(
        mediaFormat.language ?: DEFAULT_LANG,
        mediaFormat.height,
        mediaFormat.containerMimeType
    )

    /**
     * Lower values sort first, so a "fra" track (0) comes before a "qaa" track (1). Values stay
     * within 0 to 3, so the subtraction cannot overflow. Two tracks with the same priority compare
     * as 0 even when equals says they differ.
     */
    override fun compareTo(other: TrackFormat): Int = priority - other.priority

    val name: String
        get() {
            // This matching is case-sensitive, while priority lowercases the code first.
            when (lang) {
                VALUE_QAA -> return NAME_QAA
                VALUE_QAD -> return NAME_QAD
                VALUE_QSM -> return NAME_QSM
                VALUE_QTZ -> return NAME_QTZ
            }
            // Other codes go through Locale and are named in French, so "en" gives "anglais".
            val locale = java.util.Locale(lang ?: DEFAULT_LANG)
            return locale.getDisplayName(java.util.Locale.FRENCH).lowercase(java.util.Locale.ROOT)
        }

    val trackingName: String
        get() {
            // qad and qtz share both the name "français" and the "_ad" suffix, so they yield the
            // same tracking name.
            val suffix = when (lang) {
                VALUE_QSM -> "_sme"
                VALUE_QAD -> "_ad"
                VALUE_QTZ -> "_ad"
                else -> ""
            }
            return AnalyticsUtil.slugify(name + suffix)
        }

    val contentDescription: String
        get() = when (lang) {
            VALUE_QAD -> ACCESSIBILITY_QAD
            VALUE_QTZ -> ACCESSIBILITY_QTZ
            VALUE_QSM -> ACCESSIBILITY_QSM
            else -> name
        }

    fun isSameLanguage(lang: String?): Boolean {
        // Null or empty input never matches, even when this track's lang is null.
        if (lang.isNullOrEmpty()) return false
        // fr, fra and fre count as one language, so the input "fre" matches a track whose lang is
        // "fr".
        if (lang in listOf(DEFAULT_LANG, DEFAULT_LANG_V2, DEFAULT_LANG_V3) &&
            this.lang in listOf(DEFAULT_LANG, DEFAULT_LANG_V2, DEFAULT_LANG_V3)
        ) return true
        // Otherwise the codes are compared ignoring case, and a null lang on this track fails.
        return lang.lowercase() == this.lang?.lowercase()
    }

    private val priority: Int
        get() = when (lang?.lowercase(java.util.Locale.ROOT) ?: return TRACK_FORMAT_DEFAULT_PRIORITY) {
            DEFAULT_LANG, DEFAULT_LANG_V2, DEFAULT_LANG_V3 -> TRACK_FORMAT_FR_PRIORITY
            VALUE_QAA -> TRACK_FORMAT_VO_PRIORITY
            VALUE_QAD, VALUE_QSM, VALUE_QTZ -> TRACK_FORMAT_QXX_PRIORITY
            else -> TRACK_FORMAT_DEFAULT_PRIORITY
        }

    companion object {
        const val DEFAULT_LANG = "fr"
        private const val DEFAULT_LANG_V2 = "fra"
        private const val DEFAULT_LANG_V3 = "fre"
        private const val NAME_QAA = "version originale"
        private const val NAME_QAD = "français"
        private const val ACCESSIBILITY_QAD = "$NAME_QAD audio description"
        private const val NAME_QTZ = "français"
        private const val ACCESSIBILITY_QTZ = "$NAME_QTZ audio description"
        private const val NAME_QSM = "français"
        private const val ACCESSIBILITY_QSM = "$NAME_QSM sourds et malentendants"

        private const val VALUE_QAA = "qaa"

        const val VALUE_QAD = "qad"
        const val VALUE_QTZ = "qtz"
        const val VALUE_QSM = "qsm"

        private const val TRACK_FORMAT_FR_PRIORITY = 0
        private const val TRACK_FORMAT_VO_PRIORITY = 1
        private const val TRACK_FORMAT_QXX_PRIORITY = 2
        private const val TRACK_FORMAT_DEFAULT_PRIORITY = 3
    }
}
