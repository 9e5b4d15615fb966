/*
 * Signal with no arguments that VideoPlayerView sends after each display change; receivers read
 * isFullscreen themselves.
 */
package fr.telrobex.outremer.tv.videoplayer.player

interface VideoPlayerFullScreenListener {
    fun onFullScreenChanged()
}
