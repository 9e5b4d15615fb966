/*
 * Wraps a list of strings; data-class equality compares the lists' contents.
 */
package fr.telrobex.domain.entities.onboarding_data

data class AddedOthersOnBoardingEntity(val addedOthers : List<String>)
