/*
 * Holds an Int text value and an onboarding flag that defaults to false.
 */
package fr.telrobex.outremer.model

data class SwitchPresentationText(val text: Int, val isOnBoarding: Boolean = false)
