/*
 * Models timeshift interactions for tracking as a closed set of subtypes. Singleton objects stand
 * for actions without data, and classes carry seek percent and position, an optional highlight, a
 * timeshift state or a broadcast time.
 */
package fr.telrobex.player.tracking.tracker

import fr.telrobex.player.core.state.TimeshiftState
import fr.telrobex.player.util.InternalApi
import fr.telrobex.player.webservice.model.gateway.BroadcastTime
import fr.telrobex.player.webservice.model.highlights.Highlight

@InternalApi
sealed class TimeshiftAction {
    object SEEK_LIVE : TimeshiftAction()
    class SEEK(val seekPercent: Int, val seekPosition: Int, val highlight: Highlight? = null) : TimeshiftAction()
    class SEEK_PROGRAM_START(val seekPosition: Int) : TimeshiftAction()
    class STATE_CHANGE(val state: TimeshiftState?, val broadcastTime: BroadcastTime?) : TimeshiftAction()
    class FIRST_PROGRAM(val broadcastTime: BroadcastTime?) : TimeshiftAction()
    object CLICK_BEGINNING : TimeshiftAction()
    object CLICK_LIVE : TimeshiftAction()
}
