/*
 * Single variant that carries an event URL string and is wrapped by FreewheelEvent.
 */
package fr.telrobex.player.tracking.tracker

import fr.telrobex.player.util.InternalApi

@InternalApi
sealed class FreewheelAction {
    class SEND_EVENT(val urlEvent: String) : FreewheelAction()
}
