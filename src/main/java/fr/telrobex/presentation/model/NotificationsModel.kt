/*
 * Holds the active notifications as a plain list of strings.
 */
package fr.telrobex.presentation.model

data class NotificationsModel(
    val activeNotifications: List<String>
)
