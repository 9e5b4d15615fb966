/*
 * Callback that reports a pauseroll image loading failure to the player manager.
 */
package fr.telrobex.player

internal class PauserollImageLoadingErrorAction(private val player: FtvPlayerImpl) : () -> Unit {
    override fun invoke() {
        this.player.playerManager.onPauserollImageLoadingError()
    }
}
