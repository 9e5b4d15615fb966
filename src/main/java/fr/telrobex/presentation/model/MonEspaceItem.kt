/*
 * Holds an entry's Int icon and text, territories and notification flag.
 */
package fr.telrobex.presentation.model

data class MonEspaceItem(
    val itemIcon: Int,
    val itemText: Int,
    val principal: String,
    val others: List<String>?,
    val isNotificationEnabled : Boolean
)
