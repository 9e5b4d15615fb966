/*
 * Picks a selector icon from a track's language code: two codes give the ad icon, one gives the
 * sme icon, and anything else gives null.
 */
package fr.telrobex.player.extensions

import fr.telrobex.player.core.video.TrackFormat
import fr.telrobex.player.ui.R

internal fun TrackFormat.getIcon(): Int? {
    return lang?.let {
        when (it) {
            "qad", "qtz" -> R.drawable.ftv_player_ic_ad_selector
            "qsm" -> R.drawable.ftv_player_ic_sme_selector
            else -> null
        }
    }
}
