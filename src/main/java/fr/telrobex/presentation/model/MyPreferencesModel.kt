/*
 * Pairs the principal territory with a non-null list of the others.
 */
package fr.telrobex.presentation.model

data class MyPreferencesModel(
    val principal: String,
    val others: List<String>
)
