/*
 * Carries a territory name, an optional tag and a base URL.
 */
package fr.telrobex.domain.usecase.model

data class SubBarItemInputModel(
    val territoryName: String,
    val tag: String?,
    val baseUrl: String
)
