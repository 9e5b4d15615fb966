package fr.telrobex.player.cast

/**
 * The cast module of the player: gives the cast manager.
 */
interface CastModule {
    val castManager: CastManager
}
