package fr.telrobex.player.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue

import kotlinx.coroutines.CoroutineScope

/**
 * Builds a coroutine block that turns the current playback position into a fraction of the
 * duration for the seek bar.
 */
internal fun FtvUiManager.SeekProgressUpdate(
    isSeekingDelegate: MutableState<Boolean>,
    currentPositionDelegate: State<Int?>,
    seekProgressDelegate: MutableFloatState
): suspend CoroutineScope.() -> Unit {
    var isSeeking by isSeekingDelegate
    val currentPosition by currentPositionDelegate
    var seekProgress by seekProgressDelegate

    return {
        // Skipping while seeking stops playback updates from overwriting the position the user is
        // dragging.
        if (!isSeeking) {
            // A null position counts as 0. For example, position 30000 with duration 120000 gives
            // 0.25. A zero duration gives NaN or infinity from float division rather than
            // throwing.
            seekProgress = (currentPosition ?: 0).toFloat() / duration.toFloat()
        }
    }
}
