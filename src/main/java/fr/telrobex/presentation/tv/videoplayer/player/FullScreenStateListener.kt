package fr.telrobex.presentation.tv.videoplayer.player

/**
 * VideoPlayerRotator calls this on every notification, even when the state is unchanged.
 */
interface FullScreenStateListener {
    /**
     * Triggered when full screen toggled
     */
    fun onFullScreenStateChanged(isInFullScreen: Boolean)
}
