/*
 * Receives the current full-screen flag, which VideoPlayerRotator passes on after each display
 * change.
 */
package fr.telrobex.outremer.tv.videoplayer.player

interface FullScreenStateListener {
    fun onFullScreenStateChanged(isInFullScreen: Boolean)
}
