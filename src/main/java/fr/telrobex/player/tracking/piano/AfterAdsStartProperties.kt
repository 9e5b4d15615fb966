/*
 * Builds, on demand, the start-event properties sent after ads. The play origin becomes the action
 * key of the tracker's base map. Provenance, category, start-preference, video, login/zone,
 * preroll-ad and auto-start maps are then appended in that order.
 */
package fr.telrobex.player.tracking.piano

import fr.telrobex.player.core.init.AbstractFtvMedia
import fr.telrobex.player.tracking.tracker.FtvPlayerTrackEvent

/**
 * Lazily builds the property map for the player start event sent after ads.
 */
private class AfterAdsStartProperties(
    private val event: FtvPlayerTrackEvent.PlayerStartEvent,
    private val tracker: PianoTracker,
    private val eventName: String,
) : () -> Map<String, String> {
    override fun invoke(): Map<String, String> {
        val playOriginKey = PianoHelper.getPlayOriginKey((event.media as AbstractFtvMedia).playOrigin)
        // Kotlin's map plus lets the right-hand map win on duplicate keys, so a later helper's
        // value replaces earlier ones, including the base map's.
        return tracker.buildSpecificProperties(
            eventName = eventName,
            eventContext = event,
            actionKey = playOriginKey,
        ) + PianoHelper.buildProvenanceProperties(event) +
            PianoHelper.buildCategoriesProperties(event) +
            PianoHelper.buildStartPrefsProperties(tracker.context, event) +
            PianoHelper.buildVideoAdditionalProperties(event) +
            PianoHelper.buildLoggedStatusAndZoneProperties(event, tracker.loginRequired) +
            PianoHelper.buildPrerollAdsProperties(event) +
            PianoHelper.buildAutoStartProperties(tracker.attributes)
    }
}
