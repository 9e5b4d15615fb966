/*
 * Contract for signalling a toolbar click and observing those clicks as Unit events.
 */
package fr.telrobex.presentation.events

import io.reactivex.Observable

interface IOnToolbarClickedEvent {
    val toolbarClicked: Observable<Unit>
    fun onToolbarClicked()
}
