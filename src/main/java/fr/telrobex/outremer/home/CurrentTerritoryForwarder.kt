/*
 * Adapts a territory-entity callback into a plain string callback: each entity received is
 * unwrapped and only its currentTerritory value is passed to onSuccess.
 */
package fr.telrobex.outremer.home

import fr.telrobex.domain.entities.user_data.CurrentTerritoryEntity

internal class CurrentTerritoryForwarder(
    private val onSuccess: (String) -> Unit
) : (CurrentTerritoryEntity) -> Unit {
    override fun invoke(currentTerritory: CurrentTerritoryEntity) {
        onSuccess(currentTerritory.currentTerritory)
    }
}
