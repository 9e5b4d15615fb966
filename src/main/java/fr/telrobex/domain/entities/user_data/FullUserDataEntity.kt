/*
 * Pairs a principal territory entity with an other-territories entity as one immutable value
 * compared by content.
 */
package fr.telrobex.domain.entities.user_data

data class FullUserDataEntity(
    val principalTerritoryEntity: PrincipalTerritoryEntity,
    val otherTerritoriesEntity: OtherTerritoriesEntity
)
