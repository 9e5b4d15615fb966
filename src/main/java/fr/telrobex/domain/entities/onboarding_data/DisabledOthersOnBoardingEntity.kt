/*
 * Wraps a string list in a value type with generated copy and component1.
 */
package fr.telrobex.domain.entities.onboarding_data

data class DisabledOthersOnBoardingEntity(val disabledOthers : List<String>)
