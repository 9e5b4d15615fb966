/*
 * Section row holding drawable and string resource ids for its icon and text.
 */
package fr.telrobex.presentation.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class PreferencesSection(
    override val id: MonEspaceItemEnum,
    @DrawableRes val itemIcon: Int,
    @StringRes val itemText: Int,
    val isOnBoarding: Boolean = false,
) : PreferencesItem()
