/*
 * Builds, on demand, properties for a recommendation that was not shown. It joins the given map
 * with tracker properties keyed "reco_non_affichee" that also carry the cause.
 */
package fr.telrobex.player.tracking.piano

import fr.telrobex.player.tracking.tracker.FtvPlayerTrackEvent

/**
 * Lazily builds the property map for a recommendation that was not shown.
 */
private class RecommendationNotShownProperties(
    private val recommendationMap: Map<String, String>,
    private val tracker: PianoTracker,
    private val eventName: String,
    private val event: FtvPlayerTrackEvent.RecommendationEvent,
    private val cause: String,
) : () -> Map<String, String> {
    override fun invoke(): Map<String, String> {
        // Tracker entries are on the right, so they replace recommendation entries that share a
        // key.
        return recommendationMap + tracker.buildSpecificProperties(
            eventName = eventName,
            eventContext = event,
            actionKey = "reco_non_affichee",
            cause = cause,
        )
    }
}
