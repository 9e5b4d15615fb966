/*
 * Builds, on demand, the start-event properties sent before ads, in the same way as the after-ads
 * builder but without the start-preferences map.
 */
package fr.telrobex.player.tracking.piano

import fr.telrobex.player.core.init.AbstractFtvMedia
import fr.telrobex.player.tracking.tracker.FtvPlayerTrackEvent

/**
 * Lazily builds the property map for the player start event sent before ads.
 */
private class BeforeAdsStartProperties(
    private val event: FtvPlayerTrackEvent.PlayerStartEvent,
    private val tracker: PianoTracker,
    private val eventName: String,
) : () -> Map<String, String> {
    override fun invoke(): Map<String, String> {
        // The media must be an AbstractFtvMedia or the cast throws; its play origin is mapped to
        // the action key.
        val playOriginKey = PianoHelper.getPlayOriginKey((event.media as AbstractFtvMedia).playOrigin)
        // Maps are joined left to right, and later keys replace earlier ones.
        return tracker.buildSpecificProperties(
            eventName = eventName,
            eventContext = event,
            actionKey = playOriginKey,
        ) + PianoHelper.buildProvenanceProperties(event) +
            PianoHelper.buildCategoriesProperties(event) +
            PianoHelper.buildVideoAdditionalProperties(event) +
            PianoHelper.buildLoggedStatusAndZoneProperties(event, tracker.loginRequired) +
            PianoHelper.buildPrerollAdsProperties(event) +
            PianoHelper.buildAutoStartProperties(tracker.attributes)
    }
}
