/*
 * Wraps a string list; copy replaces the list without changing the original instance.
 */
package fr.telrobex.domain.entities.onboarding_data

data class OnBoardingOthersEntity(val onBoardingOthers : List<String>)
