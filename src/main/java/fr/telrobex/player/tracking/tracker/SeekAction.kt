/*
 * Seek start and end, plus backward and forward clicks, plain or from a gesture.
 */
package fr.telrobex.player.tracking.tracker

import fr.telrobex.player.util.InternalApi

@InternalApi
enum class SeekAction {
    ON_START_SEEK,
    ON_END_SEEK,
    CLICK_BACKWARD,
    CLICK_FORWARD,
    CLICK_BACKWARD_FROM_GESTURE,
    CLICK_FORWARD_FROM_GESTURE
}
