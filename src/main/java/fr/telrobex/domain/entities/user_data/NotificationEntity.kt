/*
 * Wraps a list of active notification strings, and equality compares the lists element by element.
 */
package fr.telrobex.domain.entities.user_data

data class NotificationEntity(
    val activeNotifications: List<String>
)
