/*
 * Callback that tells the player manager the pauseroll was hidden.
 */
package fr.telrobex.player

internal class PauserollHiddenAction(private val player: FtvPlayerImpl) : () -> Unit {
    override fun invoke() {
        this.player.playerManager.onPauserollHidden()
    }
}
