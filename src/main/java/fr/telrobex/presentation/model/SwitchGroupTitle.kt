/*
 * Value holding an Int title and an onboarding flag that defaults to false.
 */
package fr.telrobex.presentation.model

data class SwitchGroupTitle(
    val title: Int,
    val isOnBoarding: Boolean = false,
)
