/*
 * Relays NotifEntity values: onNotificationReceived pushes each one into a PublishSubject that is
 * exposed as notification. Only observers that are already subscribed get a value, and nothing is
 * buffered for later subscribers.
 */
package fr.telrobex.outremer.events

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NotificationReceivedStore @Inject constructor() : INotificationReceivedStore {

    private val notificationSubject: PublishSubject<NotifEntity> = PublishSubject.create()

    override val notification: Observable<NotifEntity>
        get() = notificationSubject

    override  fun onNotificationReceived(notif: NotifEntity) {
        notificationSubject.onNext(notif)
    }
}
