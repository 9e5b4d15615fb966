/*
 * Immutable holder for a single territory string, compared by its value.
 */
package fr.telrobex.domain.entities.user_data

data class CurrentTerritoryEntity(val currentTerritory: String)
