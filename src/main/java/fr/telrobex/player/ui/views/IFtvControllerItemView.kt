package fr.telrobex.player.ui.views

/**
 * A view that the UI manager puts in the player; its sizes are set again each time it is shown.
 */
interface IFtvControllerItemView {
    fun updateDimensions() {}
}
