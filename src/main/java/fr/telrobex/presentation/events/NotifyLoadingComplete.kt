/*
 * Broadcasts loading-complete flags through a PublishSubject, so a subscriber to isLoadingComplete
 * that attaches after onLoadingComplete(true) was called misses that value, since nothing is
 * replayed.
 */
package fr.telrobex.presentation.events

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Singleton

@Singleton
class NotifyLoadingComplete : INotifyLoadingComplete {
    private val loadingCompleteSubject = PublishSubject.create<Boolean>()

    override fun onLoadingComplete(isLoadingComplete: Boolean) {
        loadingCompleteSubject.onNext(isLoadingComplete)
    }

    override fun isLoadingComplete(): Observable<Boolean> {
        return loadingCompleteSubject
    }
}
