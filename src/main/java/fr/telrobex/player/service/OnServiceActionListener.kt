package fr.telrobex.player.service

/**
 * Receives the actions that the player service's notification asks for.
 */
interface OnServiceActionListener {
    fun onActionStop()
}
