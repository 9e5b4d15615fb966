/*
 * Contract for publishing a header-removed flag and observing it as a Boolean stream.
 */
package fr.telrobex.outremer.events

import io.reactivex.Observable

interface INotifyHeaderRemoved {
    fun onHeaderRemoved(isHeaderRemoved: Boolean)

    val isHeaderRemoved: Observable<Boolean>
}
