/*
 * Maps each track kind to ExoPlayer's track-type constant, which checkFormatMimeType compares
 * against a format's sample MIME type.
 */
package fr.telrobex.player.core.video.player.exo

import com.google.android.exoplayer2.C.TRACK_TYPE_AUDIO
import com.google.android.exoplayer2.C.TRACK_TYPE_TEXT
import com.google.android.exoplayer2.C.TRACK_TYPE_VIDEO

enum class TrackType(val exoPlayerKey: Int) {
    SUBTITLE(TRACK_TYPE_TEXT),
    AUDIO(TRACK_TYPE_AUDIO),
    VIDEO(TRACK_TYPE_VIDEO)
}
