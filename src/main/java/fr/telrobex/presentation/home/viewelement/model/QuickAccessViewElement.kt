/*
 * Pairs a string resource id with a callback to run on click.
 */
package fr.telrobex.presentation.home.viewelement.model

import androidx.annotation.StringRes

data class QuickAccessViewElement(
    @StringRes val textId: Int,
    val onClick: () -> Unit
)
