/*
 * Wraps a string list; toString prints the field name with the list's elements.
 */
package fr.telrobex.domain.entities.onboarding_data

data class OnBoardingNotificationsEntity(val onBoardingNotifications : List<String>)
