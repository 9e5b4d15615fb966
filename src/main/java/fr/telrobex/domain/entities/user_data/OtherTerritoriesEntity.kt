/*
 * Wraps a list of territory names as one value; an empty list is accepted.
 */
package fr.telrobex.domain.entities.user_data

data class OtherTerritoriesEntity(
    val otherTerritories : List<String>,
)
