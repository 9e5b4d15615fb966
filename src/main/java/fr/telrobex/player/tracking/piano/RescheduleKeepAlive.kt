package fr.telrobex.player.tracking.piano

import fr.telrobex.player.tracking.tracker.FtvPlayerTrackEventContext
import kotlinx.coroutines.delay

/**
 * Waits [delayMillis], then tracks a keep-alive event through [tracker].
 */
private suspend fun rescheduleKeepAlive(
    delayMillis: Long,
    tracker: PianoTracker,
    context: FtvPlayerTrackEventContext,
) {
    // Cancelling during the wait skips the keep-alive; a zero or negative delay tracks it
    // immediately.
    delay(delayMillis)
    tracker.trackKeepAliveEvent(context)
}
