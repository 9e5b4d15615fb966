/*
 * Contract for signalling toolbar clicks and observing them as a Unit stream.
 */
package fr.telrobex.outremer.events

import io.reactivex.Observable

interface IOnToolbarClickedEvent {
    fun onToolbarClicked()

    val toolbarClicked: Observable<Unit>
}
