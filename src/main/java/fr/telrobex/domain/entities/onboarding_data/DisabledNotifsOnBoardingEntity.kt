/*
 * Wraps a string list; two instances are equal when their lists match in order.
 */
package fr.telrobex.domain.entities.onboarding_data

data class DisabledNotifsOnBoardingEntity(val disabledNotifs : List<String>)
