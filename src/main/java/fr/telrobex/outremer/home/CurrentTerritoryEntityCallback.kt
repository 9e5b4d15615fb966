package fr.telrobex.outremer.home

import fr.telrobex.domain.entities.user_data.CurrentTerritoryEntity

/**
 * Forwards the retrieved current territory to the given method
 */
class CurrentTerritoryEntityCallback(
    private val method : (String) -> Unit
) : (CurrentTerritoryEntity) -> Unit {
    /**
     * Unwraps the entity so String callbacks such as HomeScreenTerritoryCallback can be reused.
     */
    override fun invoke(entity: CurrentTerritoryEntity) {
        method(entity.currentTerritory)
    }
}
