/*
 * Relays player state changes: onPlayerStateChanged emits the Int state on a PublishSubject that
 * playerState exposes, and equal states in a row are each emitted, as nothing filters duplicates.
 */
package fr.telrobex.presentation.events

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PlayerStateChangedEvent @Inject constructor() : IPlayerStateChangedEvent {

    private val onPlayerStateChangedSubject = PublishSubject.create<Int>()

    override val playerState: Observable<Int>
        get() = onPlayerStateChangedSubject

    override fun onPlayerStateChanged(playerState: Int) {
        onPlayerStateChangedSubject.onNext(playerState)
    }
}
