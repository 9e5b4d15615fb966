/*
 * Holds an Int title and an onboarding flag that defaults to false.
 */
package fr.telrobex.outremer.model

data class SwitchGroupTitle(val title: Int, val isOnBoarding: Boolean = false)
