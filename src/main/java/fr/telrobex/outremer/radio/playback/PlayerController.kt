/*
 * Thin wrapper over a MediaControllerCompat. Play, pause, seek and skip go to the controller's
 * transport controls, while the custom progress command, callback registration and playback state
 * go to the controller itself.
 */
package fr.telrobex.outremer.radio.playback

import android.net.Uri
import android.os.Bundle
import android.os.ResultReceiver
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat

class PlayerController(private  val mediaController: MediaControllerCompat) {
    /**
     * Fetched once at construction and reused by every transport call.
     */
    private val transportControls = mediaController.transportControls

    /**
     * A non-empty mediaId wins over link, and extras are sent only on the link path. If both are
     * empty, nothing is sent.
     */
    fun play(mediaId:String = "", link:String, extras: Bundle?)
    {
        if(mediaId.isNotEmpty())
            transportControls.playFromMediaId(mediaId, null)
        else if(link.isNotEmpty())
            transportControls.playFromUri(Uri.parse(link), extras)
    }

    fun pause()
    {
        transportControls.pause()
    }

    fun requestProgressUpdate(resultReceiver: ResultReceiver)
    {
        // No value is returned here; any answer to this custom command reaches the caller through
        // resultReceiver.
        mediaController.sendCommand("REQUEST_PROGRESS_UPDATE", null, resultReceiver)
    }

    fun skipBack()
    {
        transportControls.skipToPrevious()
    }

    fun skipForward()
    {
        transportControls.skipToNext()
    }

    fun seekTo(position:Long)
    {
        transportControls.seekTo(position)
    }

    fun registerCallback(callback: MediaControllerCompat.Callback)
    {
        mediaController.registerCallback(callback)
    }

    fun unregisterCallback(callback: MediaControllerCompat.Callback)
    {
        mediaController.unregisterCallback(callback)
    }

    fun getPlaybackState(): PlaybackStateCompat {
        return mediaController.playbackState
    }
}
