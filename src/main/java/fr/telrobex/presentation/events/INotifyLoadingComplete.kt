/*
 * Contract for pushing a Boolean loading-complete flag and observing flags pushed after
 * subscribing.
 */
package fr.telrobex.presentation.events

import io.reactivex.Observable

interface INotifyLoadingComplete {
    fun onLoadingComplete(isLoadingComplete: Boolean)
    fun isLoadingComplete(): Observable<Boolean>
}
