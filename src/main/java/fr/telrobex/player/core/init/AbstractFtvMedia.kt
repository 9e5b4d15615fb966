package fr.telrobex.player.core.init

import fr.telrobex.player.config.PlayOrigin
import fr.telrobex.player.webservice.model.gateway.InfoOeuvre

/**
 * What every media holds besides its description: what started its playback.
 */
sealed class AbstractFtvMedia : FtvMedia {

    /**
     * Set each time the media is given to the player.
     */
    internal var playOrigin: PlayOrigin? = null

    /**
     * @return the info oeuvre as the given type, null when it is not one
     */
    @Suppress("UNCHECKED_CAST")
    @JvmName("getTypedInfoOeuvre")
    fun <T : InfoOeuvre> getInfoOeuvre(): T? = infoOeuvre as? T
}
