/*
 * Holds a nullable medium and campaign as a value type with structural equality.
 */
package fr.telrobex.domain.tracking.entities

data class SearchEnginesProprietiesEntity(
    val medium: String?,
    val campaign: String?
)
