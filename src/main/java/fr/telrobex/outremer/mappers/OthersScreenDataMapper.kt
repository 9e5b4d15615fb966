/*
 * Builds OthersScreenData positionally from the principal territory, other territories, legacy
 * subscriptions and the disabledOthers value, each read through its wrapper entity. The argument
 * order must follow the constructor.
 */
package fr.telrobex.outremer.mappers

import fr.telrobex.domain.commons.Mapper
import fr.telrobex.domain.entities.user_data.OthersScreenEntity
import fr.telrobex.outremer.model.presentation.OthersScreenData
import javax.inject.Inject

class OthersScreenDataMapper @Inject constructor() : Mapper<OthersScreenEntity, OthersScreenData>() {
    override fun mapFrom(from: OthersScreenEntity) = OthersScreenData(
        from.principalTerritoryEntity.principalTerritory,
        from.otherTerritoriesEntity.otherTerritories,
        from.legacySubsEntity.legacySubs,
        from.otherTerritoriesEntity.otherTerritories,
        from.disabledOthersOnBoardingEntity.disabledOthers
    )
}
