/*
 * Contract for publishing ProgramClickEventModel clicks and observing them as a stream of those
 * models.
 */
package fr.telrobex.outremer.events

import fr.telrobex.outremer.model.events.ProgramClickEventModel
import io.reactivex.Observable

interface IProgramItemClickEvent {

    val onProgramItemClick : Observable<ProgramClickEventModel>

    fun onProgramItemClicked(program: ProgramClickEventModel)
}
