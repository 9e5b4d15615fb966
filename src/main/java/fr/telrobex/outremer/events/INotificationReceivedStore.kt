/*
 * Contract for publishing received NotifEntity values and observing them as a stream.
 */
package fr.telrobex.outremer.events

import io.reactivex.Observable

interface INotificationReceivedStore {

    val notification: Observable<NotifEntity>

    fun onNotificationReceived(notif : NotifEntity)

}
