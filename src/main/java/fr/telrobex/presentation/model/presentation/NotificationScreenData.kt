/*
 * Groups a principal string with a list of other strings; equality is structural.
 */
package fr.telrobex.presentation.model.presentation

data class NotificationScreenData(
    val principal: String,
    val others: List<String>
)
