/*
 * Two skip-intro actions: the option is shown or clicked.
 */
package fr.telrobex.player.tracking.tracker

import fr.telrobex.player.util.InternalApi

@InternalApi
enum class SkipIntroAction {
    SHOW,
    CLICK
}
