/*
 * Builds the slider-change callback. Every value updates the seek progress, and the first change
 * of a drag also sets the seeking flag and sends ON_START_SEEK to the listener.
 */
package fr.telrobex.player.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue

internal fun FtvUiManager.SeekChange(
    seekProgressDelegate: MutableFloatState,
    isSeekingDelegate: MutableState<Boolean>
): (Float) -> Unit {
    var seekProgress by seekProgressDelegate
    var isSeeking by isSeekingDelegate

    return { seek: Float ->
        seekProgress = seek
        // The flag makes the start event fire once per drag, until SeekEnd clears it. For example,
        // seek 0.25 with duration 600000 sends position 150000.
        if (!isSeeking) {
            isSeeking = true
            listener?.onSeekEvent(
                (seek * duration).toInt(),
                UiManager.SeekMode.ON_START_SEEK
            )
        }
    }
}
