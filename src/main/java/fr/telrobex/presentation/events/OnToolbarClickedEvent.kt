/*
 * Relays toolbar clicks: onToolbarClicked emits Unit on a PublishSubject that toolbarClicked
 * returns, reaching only subscribers present at that moment and replaying nothing to later ones.
 */
package fr.telrobex.presentation.events

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OnToolbarClickedEvent @Inject constructor() : IOnToolbarClickedEvent {

    private val onToolbarClickedSubject = PublishSubject.create<Unit>()

    override val toolbarClicked: Observable<Unit>
        get() = onToolbarClickedSubject

    override fun onToolbarClicked() {
        onToolbarClickedSubject.onNext(Unit)
    }
}
