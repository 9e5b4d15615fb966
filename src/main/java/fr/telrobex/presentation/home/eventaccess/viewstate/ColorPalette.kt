/*
 * Parsed colour ints for an event access entry, plus an optional background image URL.
 */
package fr.telrobex.presentation.home.eventaccess.viewstate

import androidx.annotation.ColorInt

data class ColorPalette(
    val backgroundUrl: String?,
    @ColorInt val background: Int,
    @ColorInt val content: Int,
)
