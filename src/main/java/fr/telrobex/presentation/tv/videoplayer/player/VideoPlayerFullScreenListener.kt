/*
 * Callback stored on VideoPlayerView; receivers read isFullscreen themselves, as it carries no
 * state.
 */
package fr.telrobex.presentation.tv.videoplayer.player

interface VideoPlayerFullScreenListener {
    fun onFullScreenChanged()
}
