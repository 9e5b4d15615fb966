/*
 * Kinds of skippable section, each carrying the string resource used as its label.
 */
package fr.telrobex.player.ui.views

import fr.telrobex.player.ui.R
import fr.telrobex.player.util.InternalApi

@InternalApi
enum class SkipSectionType(val label: Int) {
    INTRO(R.string.ftv_player_skip_intro),
    RECAP(R.string.ftv_player_skip_recap),
    COMING_NEXT(R.string.ftv_player_desc_next),
}
