/*
 * Flattens the main-screen entity's three territory wrappers into presentation data, passing the
 * principal, other and current territory values in that constructor order.
 */
package fr.telrobex.presentation.mappers

import fr.telrobex.domain.commons.Mapper
import fr.telrobex.domain.entities.user_data.MainScreenEntity
import fr.telrobex.presentation.model.presentation.MainScreenData

import javax.inject.Inject

class MainScreenMapper @Inject constructor() : Mapper<MainScreenEntity, MainScreenData>() {
    override fun mapFrom(from: MainScreenEntity): MainScreenData =
        MainScreenData(
            from.principalTerritoryEntity.principalTerritory,
            from.otherTerritoriesEntity.otherTerritories,
            from.currentTerritoryEntity.currentTerritory
        )
}
