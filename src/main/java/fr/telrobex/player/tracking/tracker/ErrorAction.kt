/*
 * Action values that ErrorEvent pairs with an optional FtvPlayerException.
 */
package fr.telrobex.player.tracking.tracker

import fr.telrobex.player.util.InternalApi

@InternalApi
enum class ErrorAction {
    CLIC,
    ON_ERROR,
    RETRY_LIVE,
    ON_SHOW_RETRY
}
