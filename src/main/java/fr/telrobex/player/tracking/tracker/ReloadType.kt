/*
 * Two reload kinds, ordered by declaration with SHOW first.
 */
package fr.telrobex.player.tracking.tracker

import fr.telrobex.player.util.InternalApi

@InternalApi
enum class ReloadType {
    SHOW,
    CLIC
}
