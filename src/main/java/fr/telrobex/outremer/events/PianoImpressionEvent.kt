/*
 * Passes PianoImpression objects from whoever reports them to the subscribers of
 * onPianoImpression. It uses a single PublishSubject, shared through the Singleton scope.
 */
package fr.telrobex.outremer.events

import fr.telrobex.domain.tracking.entities.PianoImpression
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PianoImpressionEvent @Inject constructor() : IPianoImpressionEvent {

    private val pianoImpression: PublishSubject<PianoImpression> = PublishSubject.create()

    override val onPianoImpression: Observable<PianoImpression>
        get() = pianoImpression

    /**
     * Each impression is forwarded as is, duplicates included; nothing filters or buffers it.
     */
    override fun onPianoImpressionOccured(impression: PianoImpression) {
        pianoImpression.onNext(impression)
    }
}
