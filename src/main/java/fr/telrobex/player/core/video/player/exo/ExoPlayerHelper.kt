/*
 * Picks the ExoPlayer track that matches a wanted TrackFormat. findTrackCandidate walks every
 * format in every group and filters each one through checkTrackUniqueness (same language, or same
 * video height) and checkFormatMimeType (right track type). It then either returns a preferred
 * match at once or falls back to a list it collected along the way. TrackCandidate records where
 * the match sits.
 */
package fr.telrobex.player.core.video.player.exo

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.util.MimeTypes

import fr.telrobex.player.core.video.TrackFormat

object ExoPlayerHelper {
    /**
     * Returns null when no format passes both filters.
     */
    fun findTrackCandidate(
        trackGroupArray: TrackGroupArray,
        trackFormat: TrackFormat,
        type: TrackType
    ): TrackCandidate? {
        val exoLangCandidateList: MutableList<TrackCandidate> = arrayListOf()
        val exoLangCandidateListInSameLang: MutableList<TrackCandidate> = arrayListOf()
        val groupCount = trackGroupArray.length
        for (groupIndex in 0 until groupCount) {
            val group = trackGroupArray[groupIndex]
            val formatCount = group.length
            for (formatIndex in 0 until formatCount) {
                val exoFormat = group.getFormat(formatIndex)
                if (!checkTrackUniqueness(exoFormat, trackFormat, type) || !checkFormatMimeType(type, exoFormat.sampleMimeType)) continue
                when (type) {
                    TrackType.SUBTITLE -> {
                        // An MP4-contained subtitle in the right language wins immediately;
                        // subtitles in other containers are kept for the fallback below.
                        if (exoFormat.containerMimeType == MimeTypes.APPLICATION_MP4) {
                            return TrackCandidate(exoFormat, groupIndex, formatIndex)
                        } else {
                            exoLangCandidateList.add(TrackCandidate(exoFormat, groupIndex, formatIndex))
                        }
                    }
                    TrackType.AUDIO -> {
                        if (
                            trackFormat.isSameLanguage(exoFormat.language)
                        ) {
                            return TrackCandidate(exoFormat, groupIndex, formatIndex)
                        } else {
                            // Reached only when the language matched through the qad/qtz pairing,
                            // so an exact language match found later still wins over these.
                            exoLangCandidateListInSameLang.add(TrackCandidate(exoFormat, groupIndex, formatIndex))
                        }
                    }
                    TrackType.VIDEO -> {
                        return TrackCandidate(exoFormat, groupIndex, formatIndex)
                    }
                }
            }
        }
        return when (type) {
            TrackType.SUBTITLE -> {
                // Among non-MP4 subtitles, a WebVTT container is preferred; otherwise the first
                // one seen in group order is used.
                exoLangCandidateList.firstOrNull { exoLang -> exoLang.format.containerMimeType == MimeTypes.TEXT_VTT } ?: exoLangCandidateList.firstOrNull()
            }
            TrackType.AUDIO -> {
                exoLangCandidateListInSameLang.firstOrNull()
            }
            TrackType.VIDEO -> null
        }
    }

    fun checkTrackUniqueness(
        format: Format,
        trackFormat: TrackFormat,
        type: TrackType
    ): Boolean {
        return when (type) {
            TrackType.SUBTITLE -> {
                trackFormat.lang == format.language
            }
            TrackType.AUDIO -> {
                // "qad" and "qtz" tracks are treated as interchangeable
                trackFormat.isSameLanguage(format.language) ||
                    (trackFormat.lang == "qad" && format.language == "qtz") ||
                    (trackFormat.lang == "qtz" && format.language == "qad")
            }
            TrackType.VIDEO -> {
                    // Video matches on height alone, so the first format of that height is taken
                    // regardless of width or bitrate.
                    format.height == trackFormat.height
            }
        }
    }

    /**
     * Compares the track type ExoPlayer derives from the sample MIME type, so an audio format, for
     * example, never passes for SUBTITLE.
     */
    fun checkFormatMimeType(type: TrackType, mimeType: String?): Boolean =
        type.exoPlayerKey == MimeTypes.getTrackType(mimeType)

    data class TrackCandidate(val format: Format, val groupIndex: Int = -1, val trackIndex: Int = -1)
}
