/*
 * Has the same two fields as FullUserDataEntity but is a distinct type, so instances of the two
 * never compare equal.
 */
package fr.telrobex.domain.entities.user_data

data class NotificationsScreenEntity(
    val principalTerritoryEntity: PrincipalTerritoryEntity,
    val otherTerritoriesEntity: OtherTerritoriesEntity
)
