/*
 * Acts as a no-argument callback that shows the other-territory button for the first entry of
 * otherTerritories; first() throws NoSuchElementException if that list is empty.
 */
package fr.telrobex.presentation.home

import fr.telrobex.domain.entities.user_data.OtherTerritoriesEntity

internal class DisplayFirstOtherTerritory(
  private val viewModel: HomeViewModel,
  private val territory: OtherTerritoriesEntity
) : () -> Unit {
  override fun invoke() = viewModel.displayOtherTerritoryButton(territory.otherTerritories.first())
}
