/*
 * Closed set of tunnel tracking actions. AUTO_NEXT_CLICK and EXPANDED each carry a boolean flag,
 * and the rest carry no data.
 */
package fr.telrobex.player.tracking.tracker

import fr.telrobex.player.util.InternalApi

@InternalApi
sealed class TunnelAction {
    class AUTO_NEXT_CLICK(val enabled: Boolean): TunnelAction()
    object CLICK : TunnelAction()
    object SCROLL : TunnelAction()
    object ENABLED : TunnelAction()
    class EXPANDED(val fromUserClick: Boolean): TunnelAction()
}
