/*
 * Wraps one non-null principal territory string as a typed value.
 */
package fr.telrobex.domain.entities.user_data

data class PrincipalTerritoryEntity(
    val principalTerritory : String
)
