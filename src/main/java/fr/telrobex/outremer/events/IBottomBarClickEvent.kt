/*
 * Contract for signalling bottom bar clicks and observing them as a Unit stream.
 */
package fr.telrobex.outremer.events

import io.reactivex.Observable

interface IBottomBarClickEvent {

    val onBottomBarClick : Observable<Unit>

    fun onBottomBarClicked()

}
