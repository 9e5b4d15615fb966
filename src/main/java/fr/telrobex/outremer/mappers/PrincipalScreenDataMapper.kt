/*
 * Builds PrincipalScreenData from the principal territory, the other territories and the legacy
 * subscriptions, each unwrapped from its holder entity and passed positionally in that order.
 */
package fr.telrobex.outremer.mappers

import fr.telrobex.domain.commons.Mapper
import fr.telrobex.domain.entities.user_data.PrincipalScreenEntity
import fr.telrobex.outremer.model.presentation.PrincipalScreenData
import javax.inject.Inject

class PrincipalScreenDataMapper @Inject constructor() : Mapper<PrincipalScreenEntity, PrincipalScreenData>() {
    override fun mapFrom(from: PrincipalScreenEntity) = PrincipalScreenData(
        from.principalTerritoryEntity.principalTerritory,
        from.otherTerritoriesEntity.otherTerritories,
        from.legacySubsEntity.legacySubs
    )
}
