package fr.telrobex.player.ui.component

import fr.telrobex.player.ui.FtvPlayerControllerItem
import fr.telrobex.player.ui.display.DisplayMode

/**
 * A screen that interrupts the playback (an error, an expiring token): a message, an optional
 * button, a back arrow and the fullscreen button. Its texts come from its customizer and its
 * clicks go to its listener.
 */
interface InterruptionComponent {

    val customizer: Customizer
    val listener: Listener

    fun onPictureInPictureModeChanged(inPipMode: Boolean)
    fun onDisplayModeChanged(displayMode: DisplayMode?)
    fun updateButton()
    fun updateMessage()
    fun addControllerItem(item: FtvPlayerControllerItem)
    fun removeControllerItem(item: FtvPlayerControllerItem)

    /**
     * @property id view id of the screen
     */
    interface Customizer : InterruptionTexts {
        val id: Int
    }

    interface Listener {
        fun onButtonClick()
        fun onBackClick()
        fun isZoomed(): Boolean
        fun onFullScreenClick()
    }
}
