/*
 * Groups a principal string, a list of other strings and a current string.
 */
package fr.telrobex.presentation.model.presentation

data class MainScreenData(
    val principal: String,
    val others: List<String>,
    val current: String
)
