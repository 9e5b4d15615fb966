package fr.telrobex.player.service

/**
 * What the player tells the service that plays it in the background.
 */
internal interface ServiceManager {
    fun onNewMediaSet()
    fun onMediaStarted()
    fun onMediaPaused()
    fun onMediaPlaying()
    fun onMediaEndReached()
    fun onPositionUpdated()
}
