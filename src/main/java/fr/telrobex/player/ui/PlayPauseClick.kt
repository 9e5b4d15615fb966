/*
 * Builds the play/pause click callback, which picks the button to send from the playing state.
 */
package fr.telrobex.player.ui

import androidx.compose.runtime.State
import androidx.compose.runtime.getValue

internal fun FtvUiManager.PlayPauseClick(isMediaPlayingDelegate: State<Boolean?>): () -> Unit {
    val isMediaPlaying by isMediaPlayingDelegate

    return {
        // The state is read when the click fires, so a null or false value sends Play.
        if (isMediaPlaying == true)
            listener?.onItemClick(FtvPlayerControllerButton.Pause)
        else
            listener?.onItemClick(FtvPlayerControllerButton.Play)
    }
}
