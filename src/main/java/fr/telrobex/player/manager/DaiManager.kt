package fr.telrobex.player.manager

/**
 * Follows the dynamic ad insertion of a stream: polls its tracking URL while the media plays and
 * shows the click-through of the ad being played.
 */
interface DaiManager {

    fun startPolling(trackingUrl: String?)

    fun resumePolling()

    /**
     * @param reset true to forget the tracking URL and the ads already received
     */
    fun stopPolling(reset: Boolean)

    fun maybeShowClickThrough(positionSecond: Int)

    fun onClickThroughClick()
}
