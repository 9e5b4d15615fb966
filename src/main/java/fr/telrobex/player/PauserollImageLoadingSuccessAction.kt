/*
 * Callback that reports a successful pauseroll image load to the player manager.
 */
package fr.telrobex.player

internal class PauserollImageLoadingSuccessAction(private val player: FtvPlayerImpl) : () -> Unit {
    override fun invoke() {
        this.player.playerManager.onPauserollImageLoadingSuccess()
    }
}
