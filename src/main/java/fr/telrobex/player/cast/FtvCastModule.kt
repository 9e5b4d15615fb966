/*
 * Singleton module exposing one InternalCastManagerImpl, created when the object first
 * initialises.
 */
package fr.telrobex.player.cast

object FtvCastModule : CastModule {

    override val castManager: CastManager = InternalCastManagerImpl()
}
