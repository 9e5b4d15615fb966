/*
 * Closed set of TV tunnel zapping tracking actions, where only CLICK carries data: an optional row
 * title and program transition.
 */
package fr.telrobex.player.tracking.tracker

import fr.telrobex.player.util.InternalApi

@InternalApi
sealed class TvTunnelZappingAction {
    class CLICK(val rowTitle: String? = null, val programTransition: String? = null) : TvTunnelZappingAction()
    object SHOW : TvTunnelZappingAction()
    object SCROLL : TvTunnelZappingAction()
}
