/*
 * Broadcasts header-removed flags: onHeaderRemoved feeds a PublishSubject that isHeaderRemoved
 * returns, which delivers each flag only to current subscribers, with no replay for later ones.
 */
package fr.telrobex.presentation.events

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Singleton

@Singleton
class NotifyHeaderRemoved : INotifyHeaderRemoved {
    private val headerRemovedSubject = PublishSubject.create<Boolean>()

    override fun onHeaderRemoved(isHeaderRemoved: Boolean) {
        headerRemovedSubject.onNext(isHeaderRemoved)
    }

    override fun isHeaderRemoved(): Observable<Boolean> {
        return headerRemovedSubject
    }
}
