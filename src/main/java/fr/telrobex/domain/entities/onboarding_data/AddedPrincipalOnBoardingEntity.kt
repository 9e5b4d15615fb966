/*
 * Wraps one non-null string; the generated equals and hashCode follow that string.
 */
package fr.telrobex.domain.entities.onboarding_data

data class AddedPrincipalOnBoardingEntity (val addedPrincipal : String)
