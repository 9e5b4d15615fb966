/*
 * Pairs an Android string resource id with an onboarding flag defaulting to false.
 */
package fr.telrobex.presentation.model

import androidx.annotation.StringRes

data class SwitchPresentationText(
    @StringRes val text: Int,
    val isOnBoarding: Boolean = false
)
