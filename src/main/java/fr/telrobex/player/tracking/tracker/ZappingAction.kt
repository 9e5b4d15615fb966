/*
 * Fixed set of zapping interaction kinds used by tracking, carrying no payload.
 */
package fr.telrobex.player.tracking.tracker

import fr.telrobex.player.util.InternalApi

@InternalApi
enum class ZappingAction{
    SHOW_AMORCE,
    CLIC_SHOW_METADATA,
    SWIPE_SHOW_METADATA,
    SCROLL_AMORCE,
    SCROLL_METADATA,
    CLIC_AMORCE,
    CLIC_METADATA
}
