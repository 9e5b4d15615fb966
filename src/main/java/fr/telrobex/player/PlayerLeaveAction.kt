/*
 * Callback that releases the player first, then runs the caller's leave handler.
 */
package fr.telrobex.player

internal class PlayerLeaveAction(
    private val player: FtvPlayerImpl,
    private val onLeavePlayer: () -> Unit
) : () -> Unit {
    override fun invoke() {
        player.release()
        onLeavePlayer.invoke()
    }
}
