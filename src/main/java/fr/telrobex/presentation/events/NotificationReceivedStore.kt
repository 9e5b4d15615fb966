/*
 * Broadcasts received notifications: onNotificationReceived pushes each NotifEntity into a
 * PublishSubject that notification exposes, so only subscribers already attached at that moment
 * receive it, with nothing replayed later.
 */
package fr.telrobex.presentation.events

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NotificationReceivedStore @Inject constructor() : INotificationReceivedStore {
    private val notificationSubject = PublishSubject.create<NotifEntity>()

    override fun onNotificationReceived(notif: NotifEntity) {
        notificationSubject.onNext(notif)
    }

    override val notification: Observable<NotifEntity>
        get() = notificationSubject
}
