package fr.telrobex.player.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue

/**
 * Builds the slider-release callback: it clears the seeking flag and reports the last progress
 * times duration with ON_END_SEEK.
 */
internal fun FtvUiManager.SeekEnd(
    isSeekingDelegate: MutableState<Boolean>,
    seekProgressDelegate: MutableFloatState
): () -> Unit {
    var isSeeking by isSeekingDelegate
    val seekProgress by seekProgressDelegate

    return {
        // Clearing the flag lets SeekProgressUpdate follow playback again and lets the next
        // SeekChange send a fresh start event.
        isSeeking = false
        listener?.onSeekEvent(
            (seekProgress * duration).toInt(),
            UiManager.SeekMode.ON_END_SEEK
        )
    }
}
