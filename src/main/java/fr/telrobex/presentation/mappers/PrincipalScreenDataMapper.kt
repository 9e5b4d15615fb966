/*
 * Assembles the principal screen data from a screen entity by unwrapping its principal territory,
 * other territories and legacy subscriptions.
 */
package fr.telrobex.presentation.mappers

import fr.telrobex.domain.commons.Mapper
import fr.telrobex.domain.entities.user_data.PrincipalScreenEntity
import fr.telrobex.presentation.model.presentation.PrincipalScreenData
import javax.inject.Inject

class PrincipalScreenDataMapper @Inject constructor() : Mapper<PrincipalScreenEntity, PrincipalScreenData>() {
    override fun mapFrom(from: PrincipalScreenEntity): PrincipalScreenData {
        // The arguments are positional and must match the constructor order of
        // PrincipalScreenData.
        return PrincipalScreenData(
            from.principalTerritoryEntity.principalTerritory,
            from.otherTerritoriesEntity.otherTerritories,
            from.legacySubsEntity.legacySubs
        )
    }
}
