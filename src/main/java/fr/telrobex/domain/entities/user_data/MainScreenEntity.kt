/*
 * Bundles the principal, other and current territory entities into one value, and equality and
 * copy cover all three fields.
 */
package fr.telrobex.domain.entities.user_data

data class MainScreenEntity(
    val principalTerritoryEntity: PrincipalTerritoryEntity,
    val otherTerritoriesEntity: OtherTerritoriesEntity,
    val currentTerritoryEntity: CurrentTerritoryEntity
)
