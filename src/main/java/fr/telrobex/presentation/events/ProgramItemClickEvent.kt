/*
 * Relays program item clicks: onProgramItemClicked emits the given ProgramClickEventModel on a
 * PublishSubject that onProgramItemClick exposes to its current subscribers.
 */
package fr.telrobex.presentation.events

import fr.telrobex.presentation.model.events.ProgramClickEventModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ProgramItemClickEvent @Inject constructor() : IProgramItemClickEvent {

    private val programItemClick = PublishSubject.create<ProgramClickEventModel>()

    override val onProgramItemClick: Observable<ProgramClickEventModel>
        get() = programItemClick

    /**
     * Emits on the caller's thread, so subscribers run before this returns unless they switch
     * schedulers.
     */
    override fun onProgramItemClicked(program: ProgramClickEventModel) {
        programItemClick.onNext(program)
    }
}
