/*
 * Contract for signalling a bottom-bar click and observing those clicks as Unit events.
 */
package fr.telrobex.presentation.events

import io.reactivex.Observable

interface IBottomBarClickEvent {
    val onBottomBarClick: Observable<Unit>
    fun onBottomBarClicked()
}
