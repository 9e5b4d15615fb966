/*
 * Bundles a chosen track candidate with its TrackGroupArray and renderer index. shouldDisable
 * reports when there is no usable candidate, and toTrackFormat converts the candidate's format.
 */
package fr.telrobex.player.core.video.player.exo

import com.google.android.exoplayer2.source.TrackGroupArray

import fr.telrobex.player.core.video.TrackFormat

data class TrackValidationData(
    var trackCandidate: ExoPlayerHelper.TrackCandidate?,
    var trackGroupArray: TrackGroupArray?,
    var rendererIndex: Int
) {
    fun shouldDisable(): Boolean {
        // A candidate still holding the default -1 indices counts as absent, just like null.
        return trackCandidate == null || trackCandidate!!.groupIndex == -1 || trackCandidate!!.trackIndex == -1
    }

    fun toTrackFormat(): TrackFormat? {
        return trackCandidate?.format?.let {
            TrackFormat(
                it
            )
        }
    }
}
