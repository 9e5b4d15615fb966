/*
 * Contract for a positioned run of videos: size, session per position, reverse lookup of a video's
 * position; adapter, autoplay flag and saving default to null or no-op.
 */
package fr.telrobex.player.core.control

import fr.telrobex.player.core.init.FtvMedia
import fr.telrobex.player.core.init.FtvPlayerSession
import fr.telrobex.player.ui.display.TunnelAdapter

interface FtvTunnelListener {
    val tunnelSize: Int
    fun getPlayerSession(videoPosition: Int): FtvPlayerSession
    fun getVideoPosition(video: FtvMedia.FtvVideo): Int?

    val adapter: TunnelAdapter? get() = null

    val isAutoPlayNextVideo: Boolean? get() = null

    /**
     * Empty default body, so implementers that keep no preference may skip it.
     */
    fun saveAutoPlayNextVideo(enabled: Boolean) {

    }
}
