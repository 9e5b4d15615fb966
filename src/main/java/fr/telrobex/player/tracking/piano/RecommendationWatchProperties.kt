/*
 * Builds, on demand, properties for watching a recommendation: the origin map joined with tracker
 * properties whose action key is "regarder".
 */
package fr.telrobex.player.tracking.piano

import fr.telrobex.player.tracking.tracker.FtvPlayerTrackEvent

/**
 * Lazily builds the property map for a watched recommendation.
 */
private class RecommendationWatchProperties(
    private val originMap: Map<String, String>,
    private val tracker: PianoTracker,
    private val eventName: String,
    private val event: FtvPlayerTrackEvent.RecommendationEvent,
) : () -> Map<String, String> {
    override fun invoke(): Map<String, String> {
        // Entries from the tracker override origin entries with the same key.
        return originMap + tracker.buildSpecificProperties(
            eventName = eventName,
            eventContext = event,
            actionKey = "regarder",
        )
    }
}
