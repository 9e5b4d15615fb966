/*
 * Relays toolbar clicks as Unit events: onToolbarClicked emits to whoever is subscribed to
 * toolbarClicked at that moment. Nothing here completes the subject, so subscribers must dispose
 * themselves.
 */
package fr.telrobex.outremer.events

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OnToolbarClickedEvent @Inject constructor() : IOnToolbarClickedEvent {
    private val onToolbarClickedSubject: PublishSubject<Unit> = PublishSubject.create()

    override val toolbarClicked: Observable<Unit>
        get() = onToolbarClickedSubject

    override fun onToolbarClicked() {
        onToolbarClickedSubject.onNext(Unit)
    }
}
