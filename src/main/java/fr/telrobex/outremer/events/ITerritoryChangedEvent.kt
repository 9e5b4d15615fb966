/*
 * Contract for publishing a pair of territory strings and observing those pairs as a stream.
 */
package fr.telrobex.outremer.events

import io.reactivex.Observable

interface ITerritoryChangedEvent {
    fun onTerritoryChanged(oldNewTerritory : Pair<String, String>)

    val oldNewTerritory: Observable<Pair<String, String>>
}
