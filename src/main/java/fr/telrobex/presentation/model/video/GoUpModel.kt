/*
 * Holds only Unit, so every instance equals every other and shares one hashCode.
 */
package fr.telrobex.presentation.model.video

data class GoUpModel(
    val goUp: Unit,
)
