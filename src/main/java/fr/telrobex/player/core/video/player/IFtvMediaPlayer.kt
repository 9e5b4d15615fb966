/*
 * Declares the contract for a media player wrapper built on ExoPlayer and a media session. It
 * covers lifecycle hooks, preparation from a start position, track and quality selection, and
 * playback control. Results come back through the mutable Listener, which receives events such as
 * state changes, errors, detected tracks and applied preferences, and also answers queries from
 * the player.
 */
package fr.telrobex.player.core.video.player

import android.support.v4.media.session.MediaSessionCompat

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.text.Cue

import fr.telrobex.player.core.control.ActionOrigin
import fr.telrobex.player.core.video.SurfaceRenderer
import fr.telrobex.player.core.video.TrackFormat
import fr.telrobex.player.core.video.player.mediasession.MediaSessionAction
import fr.telrobex.player.util.QualityUtils

import java.util.ArrayList

interface IFtvMediaPlayer {
    /**
     * Playback phases reported to Listener.onPlaybackStateChanged and exposed through the mutable
     * state property.
     */
    enum class State {
        IDLE,
        PREPARING,
        BUFFERING,
        READY,
        ENDED
    }

    var listener: Listener
    var state: State

    /**
     * Both are nullable, so callers must handle a player or session that is not available.
     */
    val exoPlayer: ExoPlayer?
    val mediaSession: MediaSessionCompat?
    val currentPosition: Int
    val duration: Int
    val bufferPercentage: Int

    fun onResume()
    fun onPause()
    fun onStop()
    fun release()

    fun prepare(startPosition: Int)
    fun setVideoTrack(trackFormat: TrackFormat?)
    fun setAudioTrack(trackFormat: TrackFormat?): TrackFormat?
    fun setSubtitleTrack(trackFormat: TrackFormat?): TrackFormat?
    fun setVideoQuality(quality: QualityUtils.Quality)

    fun isPlaying(): Boolean
    fun isPlayingLiveManifest(): Boolean
    fun setPlayWhenReady(playWhenReady: Boolean)
    fun seekTo(position: Int)
    fun setSurface(surfaceRenderer: SurfaceRenderer?)
    fun isMediaSessionPlaying(): Boolean

    fun setSpeed(speed: Float)

    fun mute(mute: Boolean)

    fun stop()

    /**
     * Mixes notifications with two Boolean queries, isInBackground and shouldLoadUserPrefs, which
     * let the player ask its host for a decision instead of reporting an event.
     */
    interface Listener {
        fun onVideoSizeChanged(width: Int, height: Int, pixelWidthHeightRatio: Float)
        fun onCuesUpdated(cues: List<Cue>)
        fun onMediaSessionUpdated(info: String)
        fun onMediaSessionAction(action: MediaSessionAction)
        fun onError(e: Exception)
        fun onPlaybackStateChanged(state: State)
        fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int)
        fun onAudioFocusLost()
        fun onRenderedFirstFrame()
        fun onAudioAndSubtitleTracksDetected(subtitleTracks: ArrayList<TrackFormat>?, audioTracks: ArrayList<TrackFormat>?)
        // Every argument is nullable, so a handler may receive only some of the preferences.
        fun onUserPrefsApplied(audioTrack: TrackFormat?, subtitleTrack: TrackFormat?, speed: Float?, videoQuality: QualityUtils.Quality?)
        fun onAudioSelected(track: TrackFormat?, actionOrigin: ActionOrigin)
        fun onSubtitleSelected(track: TrackFormat?, actionOrigin: ActionOrigin)
        fun onSeekDiscontinuity()
        fun onIsLoadingChanged(isLoading: Boolean)
        fun isInBackground(): Boolean
        fun shouldLoadUserPrefs(): Boolean
        fun onVideoTracksDetected(tracks: ArrayList<TrackFormat>?)
        fun onRetryLive()
    }
}
