/*
 * Builds the data for the others screen by reading values out of the wrapper entities held by one
 * screen entity.
 */
package fr.telrobex.presentation.mappers

import fr.telrobex.domain.commons.Mapper
import fr.telrobex.domain.entities.user_data.OthersScreenEntity
import fr.telrobex.presentation.model.presentation.OthersScreenData
import javax.inject.Inject

class OthersScreenDataMapper @Inject constructor() : Mapper<OthersScreenEntity, OthersScreenData>() {
    override fun mapFrom(from: OthersScreenEntity): OthersScreenData {
        // The arguments are positional and must follow the constructor order of OthersScreenData.
        return OthersScreenData(
            from.principalTerritoryEntity.principalTerritory,
            from.otherTerritoriesEntity.otherTerritories,
            from.legacySubsEntity.legacySubs,
            from.otherTerritoriesEntity.otherTerritories,
            from.disabledOthersOnBoardingEntity.disabledOthers
        )
    }
}
