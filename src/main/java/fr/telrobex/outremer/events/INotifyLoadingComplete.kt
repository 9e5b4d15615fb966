/*
 * Contract for publishing a loading-complete flag and observing it as a Boolean stream.
 */
package fr.telrobex.outremer.events

import io.reactivex.Observable

interface INotifyLoadingComplete {
    fun onLoadingComplete(isLoadingComplete: Boolean)

    val isLoadingComplete: Observable<Boolean>
}
