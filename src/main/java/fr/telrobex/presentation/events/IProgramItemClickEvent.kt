/*
 * Contract for publishing a ProgramClickEventModel when a program item is clicked and observing
 * those models as a stream.
 */
package fr.telrobex.presentation.events

import fr.telrobex.presentation.model.events.ProgramClickEventModel
import io.reactivex.Observable

interface IProgramItemClickEvent {
    val onProgramItemClick: Observable<ProgramClickEventModel>
    fun onProgramItemClicked(program : ProgramClickEventModel)
}
