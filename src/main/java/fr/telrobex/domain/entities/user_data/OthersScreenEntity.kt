/*
 * Combines the principal and other territory values with three onboarding entities into one
 * read-only object passed around as a unit. It carries no behaviour.
 */
package fr.telrobex.domain.entities.user_data

import fr.telrobex.domain.entities.onboarding_data.DisabledOthersOnBoardingEntity
import fr.telrobex.domain.entities.onboarding_data.LegacySubsEntity
import fr.telrobex.domain.entities.onboarding_data.OnBoardingOthersEntity

/**
 * Shares its territory field types and LegacySubsEntity with PrincipalScreenEntity, so the same
 * values can fill both.
 */
data class OthersScreenEntity(
    val principalTerritoryEntity: PrincipalTerritoryEntity,
    val otherTerritoriesEntity: OtherTerritoriesEntity,
    val legacySubsEntity: LegacySubsEntity,
    val onBoardingOthersEntity: OnBoardingOthersEntity,
    val disabledOthersOnBoardingEntity: DisabledOthersOnBoardingEntity
) {
}
