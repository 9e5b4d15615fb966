/*
 * Forwards Int player state values to subscribers of playerState through a PublishSubject. Values
 * pass unchanged, and a repeated state is emitted again rather than deduplicated.
 */
package fr.telrobex.outremer.events

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PlayerStateChangedEvent @Inject constructor() : IPlayerStateChangedEvent {

    private val onPlayerStateChangedSubject: PublishSubject<Int> = PublishSubject.create()

    override val playerState: Observable<Int>
        get() = onPlayerStateChangedSubject

    override fun onPlayerStateChanged(playerState : Int) {
        onPlayerStateChangedSubject.onNext(playerState)
    }
}
