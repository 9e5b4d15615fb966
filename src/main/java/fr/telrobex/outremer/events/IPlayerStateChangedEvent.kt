/*
 * Contract for publishing an Int player state and observing those values as a stream.
 */
package fr.telrobex.outremer.events

import io.reactivex.Observable

interface IPlayerStateChangedEvent {
    fun onPlayerStateChanged(playerState : Int)

    val playerState: Observable<Int>
}
