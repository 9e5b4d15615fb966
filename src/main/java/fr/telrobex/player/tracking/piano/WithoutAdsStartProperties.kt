/*
 * Builds, on demand, the start-event properties sent when no ads play. It adds a no-ads cause from
 * PianoHelper.getStartNoAdsCause and, unlike the before- and after-ads builders, no preroll-ad
 * map.
 */
package fr.telrobex.player.tracking.piano

import fr.telrobex.player.core.init.AbstractFtvMedia
import fr.telrobex.player.tracking.tracker.FtvPlayerTrackEvent

/**
 * Lazily builds the property map for the player start event sent without ads.
 */
private class WithoutAdsStartProperties(
    private val event: FtvPlayerTrackEvent.PlayerStartEvent,
    private val tracker: PianoTracker,
    private val eventName: String,
) : () -> Map<String, String> {
    override fun invoke(): Map<String, String> {
        val playOriginKey = PianoHelper.getPlayOriginKey((event.media as AbstractFtvMedia).playOrigin)
        // The base map holds the event name, play-origin action key and cause. The provenance,
        // category, start-preference, video, login/zone and auto-start maps follow it, and on
        // duplicate keys the later map wins.
        return tracker.buildSpecificProperties(
            eventName = eventName,
            eventContext = event,
            actionKey = playOriginKey,
            cause = PianoHelper.getStartNoAdsCause(event),
        ) + PianoHelper.buildProvenanceProperties(event) +
            PianoHelper.buildCategoriesProperties(event) +
            PianoHelper.buildStartPrefsProperties(tracker.context, event) +
            PianoHelper.buildVideoAdditionalProperties(event) +
            PianoHelper.buildLoggedStatusAndZoneProperties(event, tracker.loginRequired) +
            PianoHelper.buildAutoStartProperties(tracker.attributes)
    }
}
