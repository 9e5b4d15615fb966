/*
 * Flattens the three wrapper entities of a MainScreenEntity into a MainScreenData, passing the
 * principal, other and current territory values positionally. The argument order must therefore
 * match MainScreenData's constructor.
 */
package fr.telrobex.outremer.mappers

import fr.telrobex.domain.commons.Mapper
import fr.telrobex.domain.entities.user_data.MainScreenEntity
import fr.telrobex.outremer.model.presentation.MainScreenData
import javax.inject.Inject

class MainScreenMapper @Inject constructor() : Mapper<MainScreenEntity, MainScreenData>() {
    override fun mapFrom(from: MainScreenEntity): MainScreenData{
        return MainScreenData(
            from.principalTerritoryEntity.principalTerritory,
            from.otherTerritoriesEntity.otherTerritories,
            from.currentTerritoryEntity.currentTerritory
        )
    }
}
