/*
 * Contract for publishing a received NotifEntity and observing each one published afterwards.
 */
package fr.telrobex.presentation.events

import io.reactivex.Observable

interface INotificationReceivedStore {
    val notification: Observable<NotifEntity>
    fun onNotificationReceived(notif: NotifEntity)
}
