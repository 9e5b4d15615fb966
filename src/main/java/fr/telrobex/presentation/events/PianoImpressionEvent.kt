/*
 * Forwards tracking impressions: onPianoImpressionOccured pushes each PianoImpression into a
 * PublishSubject that onPianoImpression exposes to the subscribers attached at that moment.
 */
package fr.telrobex.presentation.events

import fr.telrobex.domain.tracking.entities.PianoImpression
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PianoImpressionEvent @Inject constructor() : IPianoImpressionEvent {

    private val pianoImpression = PublishSubject.create<PianoImpression>()

    /**
     * Returns the subject itself, typed as Observable so callers see only its subscribing side.
     */
    override val onPianoImpression: Observable<PianoImpression>
        get() = pianoImpression

    override fun onPianoImpressionOccured(impression: PianoImpression) {
        pianoImpression.onNext(impression)
    }
}
