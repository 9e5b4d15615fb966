package fr.telrobex.player.core.control

import fr.telrobex.player.core.init.FtvVideoLogo

/**
 * Gives the titles and the icon shown over a live that is not timeshiftable, in place of the
 * gateway's.
 */
interface LiveMetadataListener {
    val title: String?
    val additionalTitle: String?
    val icon: FtvVideoLogo?
}
