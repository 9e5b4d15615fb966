/*
 * Immutable value pairing one principal string with two string lists; data class equality compares
 * all three.
 */
package fr.telrobex.presentation.model.presentation

data class PrincipalScreenData(
    val principal: String,
    val others: List<String>,
    val legacySubs: List<String>
)
