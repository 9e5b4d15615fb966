/*
 * Contract for reporting a PianoImpression and letting subscribers receive each impression
 * reported after they subscribe.
 */
package fr.telrobex.presentation.events

import fr.telrobex.domain.tracking.entities.PianoImpression
import io.reactivex.Observable

interface IPianoImpressionEvent {
    val onPianoImpression: Observable<PianoImpression>
    fun onPianoImpressionOccured(impression: PianoImpression)
}
