/*
 * Adapts a String callback so it can take a CurrentTerritoryEntity, passing on only its
 * currentTerritory value.
 */
package fr.telrobex.presentation.home

import fr.telrobex.domain.entities.user_data.CurrentTerritoryEntity

internal class CurrentTerritoryOneShotForwarder(
  private val method: (String) -> Unit
) : (CurrentTerritoryEntity) -> Unit {
  override fun invoke(entity: CurrentTerritoryEntity) = method(entity.currentTerritory)
}
