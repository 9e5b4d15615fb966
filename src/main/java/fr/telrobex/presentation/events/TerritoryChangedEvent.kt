/*
 * Relays territory changes: onTerritoryChanged emits a Pair of Strings on a PublishSubject that
 * oldNewTerritory exposes, and because the pair is passed through unchanged, the caller sets which
 * String comes first.
 */
package fr.telrobex.presentation.events

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.Pair

@Singleton
class TerritoryChangedEvent @Inject constructor() : ITerritoryChangedEvent {

    private val oldNewTerritorySubject = PublishSubject.create<Pair<String, String>>()

    override val oldNewTerritory: Observable<Pair<String, String>>
        get() = oldNewTerritorySubject

    override fun onTerritoryChanged(oldNewTerritory: Pair<String, String>) {
        oldNewTerritorySubject.onNext(oldNewTerritory)
    }
}
