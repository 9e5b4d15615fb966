/*
 * Relays program item clicks: onProgramItemClicked pushes a ProgramClickEventModel into a
 * PublishSubject, and subscribers of onProgramItemClick receive that same model object.
 */
package fr.telrobex.outremer.events

import fr.telrobex.outremer.model.events.ProgramClickEventModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ProgramItemClickEvent @Inject constructor() :
    IProgramItemClickEvent {

    private val programItemClick : PublishSubject<ProgramClickEventModel> = PublishSubject.create()

    override val onProgramItemClick : Observable<ProgramClickEventModel>
        get() {
            return programItemClick
        }

    /**
     * Clicks made while nobody is subscribed are dropped.
     */
    override fun onProgramItemClicked(program: ProgramClickEventModel) {
        programItemClick.onNext(program)
    }

}
