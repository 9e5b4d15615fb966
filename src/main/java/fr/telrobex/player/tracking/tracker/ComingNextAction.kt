/*
 * The two action values, SHOW and CLIC, that ComingNextEvent carries.
 */
package fr.telrobex.player.tracking.tracker

import fr.telrobex.player.util.InternalApi

@InternalApi
enum class ComingNextAction {
    SHOW,
    CLIC
}
