/*
 * Title row whose title is a string resource id, with onboarding false by default.
 */
package fr.telrobex.presentation.model

import androidx.annotation.StringRes

data class PreferencesTitle(
    override val id: MonEspaceItemEnum,
    @StringRes val title: Int,
    val isOnBoarding: Boolean = false,
) : PreferencesItem()
