/*
 * Relays bottom bar clicks: onBottomBarClicked pushes a Unit into a PublishSubject, and only
 * observers already subscribed to onBottomBarClick receive it, since nothing is replayed.
 */
package fr.telrobex.outremer.events

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BottomBarClickEvent @Inject constructor() :
    IBottomBarClickEvent {

    private val bottomBarClick: PublishSubject<Unit> = PublishSubject.create()

    override fun onBottomBarClicked() {
        bottomBarClick.onNext(Unit)
    }

    override val onBottomBarClick: Observable<Unit>
        get() = bottomBarClick
}
