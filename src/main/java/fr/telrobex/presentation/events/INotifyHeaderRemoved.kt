/*
 * Contract for pushing a Boolean header-removed flag and observing the flags pushed afterwards.
 */
package fr.telrobex.presentation.events

import io.reactivex.Observable

interface INotifyHeaderRemoved {
    fun onHeaderRemoved(isHeaderRemoved: Boolean)
    fun isHeaderRemoved(): Observable<Boolean>
}
