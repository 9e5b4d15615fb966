/*
 * Contract through which PianoImpression values are reported by one side and observed as a stream
 * by another.
 */
package fr.telrobex.outremer.events

import fr.telrobex.domain.tracking.entities.PianoImpression
import io.reactivex.Observable

interface IPianoImpressionEvent {
    fun onPianoImpressionOccured(impression : PianoImpression)

    val onPianoImpression : Observable<PianoImpression>
}
