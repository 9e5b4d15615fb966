/*
 * Pairs the principal and other territories with a LegacySubsEntity in one value. Its fields are a
 * subset of OthersScreenEntity's.
 */
package fr.telrobex.domain.entities.user_data

import fr.telrobex.domain.entities.onboarding_data.LegacySubsEntity

data class PrincipalScreenEntity(
    val principalTerritoryEntity: PrincipalTerritoryEntity,
    val otherTerritoriesEntity: OtherTerritoriesEntity,
    val legacySubsEntity: LegacySubsEntity
) {
}
