/*
 * Extends the base UI manager contract with the playback, buffering, countdown and click-through
 * callbacks an ads UI reacts to. It also adds a UI listener setter and a first-impression hook
 * that carries the ad type, the current video and an estimated duration.
 */
package fr.telrobex.player.ui

import fr.telrobex.player.ads.AdsType
import fr.telrobex.player.core.init.FtvMedia
import fr.telrobex.player.core.video.PauseCause
import fr.telrobex.player.ui.display.DisplayMode

interface AdsUiManager : BaseUiManager {

    fun onCountdownUpdated(remaining: Int)
    fun onDisplayModeChanged(displayMode: DisplayMode?)
    fun onMediaPaused(cause: PauseCause? = null)
    fun onMediaPlaying()
    fun onMediaStop()
    fun onBufferingStart()
    fun onBufferingEnd()
    fun displayClickThrough(visible: Boolean)
    fun setUiListener(listener: UiManager.Listener)
    fun onFirstImpression(adsType: AdsType, currentVideo: FtvMedia.FtvVideo?, estimatedAdsDuration: Int?)
}
