/*
 * Carries a string list; an empty list is accepted, since nothing checks its size.
 */
package fr.telrobex.domain.entities.onboarding_data

data class LegacyNotificationsEntity(val legacyNotifications : List<String>)
