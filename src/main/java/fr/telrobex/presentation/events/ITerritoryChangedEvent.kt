/*
 * Contract for publishing a territory change as a pair of Strings and observing those pairs.
 */
package fr.telrobex.presentation.events

import io.reactivex.Observable
import kotlin.Pair

interface ITerritoryChangedEvent {
    val oldNewTerritory: Observable<Pair<String, String>>
    fun onTerritoryChanged(oldNewTerritory: Pair<String, String>)
}
