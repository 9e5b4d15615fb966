package fr.telrobex.player.tracking.tracker

import fr.telrobex.player.util.InternalApi

@InternalApi
enum class AdsPlayerEventType {
    /**
     * Fixed set of ad player event types that AdsPlayerEvent carries.
     */
    PREROLL_REQUEST,
    PREROLL_START,
    PREROLL_STARTED
}
