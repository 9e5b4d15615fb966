package fr.telrobex.player.ui

import android.view.ViewGroup
import fr.telrobex.player.config.FtvPlayerAttrs
import fr.telrobex.player.core.init.FtvMedia

/**
 * What the player asks of every UI it shows (content or ads): where to draw, when to show and
 * which controller items to offer.
 */
interface BaseUiManager {
    fun init(attrs: FtvPlayerAttrs)
    fun setParent(parent: ViewGroup?)
    fun enable(midrollFinished: Boolean = false)
    fun disable()
    fun release()
    fun addControllerItem(item: FtvPlayerControllerItem)
    fun removeControllerItem(item: FtvPlayerControllerItem)
    fun onCastConnected(video: FtvMedia.FtvVideo?) {}
}
