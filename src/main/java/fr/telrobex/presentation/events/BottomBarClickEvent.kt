/*
 * Relays bottom-bar clicks: onBottomBarClicked emits Unit on a PublishSubject that
 * onBottomBarClick exposes, and clicks made before a subscription are not replayed.
 */
package fr.telrobex.presentation.events

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BottomBarClickEvent @Inject constructor() : IBottomBarClickEvent {

    private val bottomBarClick = PublishSubject.create<Unit>()

    override val onBottomBarClick: Observable<Unit>
        get() = bottomBarClick

    override fun onBottomBarClicked() {
        bottomBarClick.onNext(Unit)
    }
}
