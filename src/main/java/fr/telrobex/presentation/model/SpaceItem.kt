/*
 * Immutable value wrapping one space string; items with equal strings compare equal.
 */
package fr.telrobex.presentation.model

data class SpaceItem(
    val space: String,
)
