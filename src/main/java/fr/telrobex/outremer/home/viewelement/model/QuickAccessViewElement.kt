/*
 * Pairs an integer text id with the callback run on click.
 */
package fr.telrobex.outremer.home.viewelement.model

data class QuickAccessViewElement(
    val textId: Int,
    val onClick: () -> Unit
)
