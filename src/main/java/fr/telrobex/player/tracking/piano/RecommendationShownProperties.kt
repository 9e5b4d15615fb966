/*
 * Builds, on demand, properties for a shown recommendation by joining the given map with tracker
 * properties whose action key is "reco_affichee".
 */
package fr.telrobex.player.tracking.piano

import fr.telrobex.player.tracking.tracker.FtvPlayerTrackEvent

/**
 * Lazily builds the property map for a shown recommendation.
 */
private class RecommendationShownProperties(
    private val recommendationMap: Map<String, String>,
    private val tracker: PianoTracker,
    private val eventName: String,
    private val event: FtvPlayerTrackEvent.RecommendationEvent,
) : () -> Map<String, String> {
    override fun invoke(): Map<String, String> {
        // On key clashes the tracker's value wins, since the right-hand map of plus takes
        // precedence.
        return recommendationMap + tracker.buildSpecificProperties(
            eventName = eventName,
            eventContext = event,
            actionKey = "reco_affichee",
        )
    }
}
