/*
 * Notification payload with value equality over typology, regions, url and isId.
 */
package fr.telrobex.presentation.events

data class NotifEntity(
    val typology: String,
    val regions: String,
    val url: String,
    val isId: Boolean
)
