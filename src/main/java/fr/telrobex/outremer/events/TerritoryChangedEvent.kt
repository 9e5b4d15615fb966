/*
 * Relays territory changes as pairs of strings: onTerritoryChanged hands each pair unchanged to
 * current subscribers of oldNewTerritory through a PublishSubject.
 */
package fr.telrobex.outremer.events

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TerritoryChangedEvent @Inject constructor() : ITerritoryChangedEvent {

    private val oldNewTerritorySubject: PublishSubject<Pair<String, String>> =
        PublishSubject.create()

    override val oldNewTerritory: Observable<Pair<String, String>>
        get() = oldNewTerritorySubject

    /**
     * Pair order is whatever the caller builds; this class neither checks nor swaps it.
     */
    override fun onTerritoryChanged(oldNewTerritory: Pair<String, String>) {
        oldNewTerritorySubject.onNext(oldNewTerritory)
    }
}
