/*
 * Wraps a MediaControllerCompat so UI code can drive a media session. Playback goes through its
 * transport controls, and progress is requested with a custom session command. State changes reach
 * registered callbacks until unregisterCallback is called with the same callback.
 */
package fr.telrobex.presentation.radio.playback

import android.net.Uri
import android.os.Bundle
import android.os.ResultReceiver
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat

class PlayerController(private val mediaController: MediaControllerCompat) {

    private val transportControls = mediaController.transportControls

    /**
     * A non-empty mediaId wins and is played without extras. Otherwise a non-empty link is parsed
     * as a URI and played with extras. With both empty, nothing happens.
     */
    fun play(mediaId: String = "", link: String, extras: Bundle?) {
        if (mediaId.isNotEmpty()) {
            transportControls.playFromMediaId(mediaId, null)
        } else if (link.isNotEmpty()) {
            transportControls.playFromUri(Uri.parse(link), extras)
        }
    }

    fun pause() {
        transportControls.pause()
    }

    fun requestProgressUpdate(resultReceiver: ResultReceiver) {
        // If the session handles this command name, its reply arrives on resultReceiver.
        mediaController.sendCommand("REQUEST_PROGRESS_UPDATE", null, resultReceiver)
    }

    fun skipBack() {
        transportControls.skipToPrevious()
    }

    fun skipForward() {
        transportControls.skipToNext()
    }

    fun seekTo(position: Long) {
        transportControls.seekTo(position)
    }

    fun getPlaybackState(): PlaybackStateCompat = mediaController.playbackState

    fun registerCallback(callback: MediaControllerCompat.Callback) {
        mediaController.registerCallback(callback)
    }

    fun unregisterCallback(callback: MediaControllerCompat.Callback) {
        mediaController.unregisterCallback(callback)
    }
}
