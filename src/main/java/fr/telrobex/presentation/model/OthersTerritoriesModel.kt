/*
 * Holds the other territories as a non-null list of strings.
 */
package fr.telrobex.presentation.model

data class OthersTerritoriesModel(
    val otherTerritories: List<String>
)
