/*
 * Carries a single nullable string, so two separators are equal whenever those strings match.
 */
package fr.telrobex.presentation.model.subbar

data class SubBarSeparator(
    val nothing: String?,
)
