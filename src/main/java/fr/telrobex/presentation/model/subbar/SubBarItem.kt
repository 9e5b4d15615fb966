/*
 * Holds one territory name with a mutable selection flag; toggling isSelected changes equals and
 * hashCode.
 */
package fr.telrobex.presentation.model.subbar

data class SubBarItem(
    val territoryName: String,
    var isSelected: Boolean,
)
