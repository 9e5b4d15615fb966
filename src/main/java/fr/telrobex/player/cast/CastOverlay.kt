package fr.telrobex.player.cast

import fr.telrobex.player.core.init.FtvMedia
import fr.telrobex.player.ui.FtvPlayerControllerItem

/**
 * Interface to implement if you want to create your own CastOverlay
 */
interface CastOverlay {
    /**
     * Should add the correspondent view depending on [item]
     */
    fun addControllerItem(item: FtvPlayerControllerItem)

    /**
     * Should remove the correspondent view depending on [item]
     */
    fun removeControllerItem(item: FtvPlayerControllerItem)

    /**
     * Sets the [ftvVideo] that is currently playing.
     * Add video title, live indicator, etc according to [ftvVideo] attributes
     */
    fun setPlayerVideo(ftvVideo: FtvMedia.FtvVideo)

    /**
     * Should update your view with a custom Chromecast UI.
     * @param deviceName: Chromecast device name
     * @param castingThisVideo: true if the Chromecast is casting the same Video as this one
     */
    fun updateUI(deviceName: String, castingThisVideo: Boolean)

    /**
     * Set the [CastOverlay]'s [Listener]
     */
    fun setListener(l: Listener)

    /**
     * Implement this interface to get notified when user clicks on a [CastOverlay]'s controller item.
     */
    interface Listener {
        /**
         * User has clicked on back arrow
         */
        fun onBackArrowClick()

        /**
         * User has clicked on play video after choosing a Chromecast device
         */
        fun onPlayVideo()

        /**
         * @return true if the full screen player is in zoom state.
         */
        fun isZoomed(): Boolean
    }
}
