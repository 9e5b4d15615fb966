/*
 * Relays loading-complete flags: onLoadingComplete forwards each Boolean unfiltered to current
 * subscribers of isLoadingComplete. Because the PublishSubject keeps no last value, a late
 * subscriber cannot read the current state.
 */
package fr.telrobex.outremer.events

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Singleton

@Singleton
class NotifyLoadingComplete : INotifyLoadingComplete {

    private val loadingCompleteSubject: PublishSubject<Boolean> = PublishSubject.create()

    override val isLoadingComplete: Observable<Boolean>
        get() = loadingCompleteSubject

    override fun onLoadingComplete(isLoadingComplete: Boolean) {
        loadingCompleteSubject.onNext(isLoadingComplete)
    }
}
