/*
 * Relays header-removed flags: onHeaderRemoved forwards each Boolean, true or false alike, to
 * current subscribers of isHeaderRemoved. It does this through a PublishSubject that keeps no last
 * value.
 */
package fr.telrobex.outremer.events

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Singleton

@Singleton
class NotifyHeaderRemoved : INotifyHeaderRemoved {
    private val headerRemovedSubject: PublishSubject<Boolean> = PublishSubject.create()

    override val isHeaderRemoved: Observable<Boolean>
        get() = headerRemovedSubject

    override fun onHeaderRemoved(isHeaderRemoved: Boolean) {
        headerRemovedSubject.onNext(isHeaderRemoved)
    }
}
