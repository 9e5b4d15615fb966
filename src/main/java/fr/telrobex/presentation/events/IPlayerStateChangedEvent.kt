/*
 * Contract for publishing a player state as an Int and observing later states.
 */
package fr.telrobex.presentation.events

import io.reactivex.Observable

interface IPlayerStateChangedEvent {
    val playerState: Observable<Int>
    fun onPlayerStateChanged(playerState: Int)
}
