/*
 * Builds, on demand, the tracking properties for a subtitle choice. The chosen track, or a fixed
 * pair of strings when there is no track, is turned into a slug. That slug becomes the action key
 * of the map from PianoTracker.buildSpecificProperties.
 */
package fr.telrobex.player.tracking.piano

import fr.telrobex.player.tracking.tracker.AccessibilityAction
import fr.telrobex.player.tracking.tracker.FtvPlayerTrackEvent
import fr.telrobex.player.util.AnalyticsUtil

/**
 * Lazily builds the property map for the subtitle-change accessibility track.
 */
private class AccessibilitySubtitleProperties(
    private val event: FtvPlayerTrackEvent.AccessibilityEvent,
    private val tracker: PianoTracker,
) : () -> Map<String, String> {
    override fun invoke(): Map<String, String> {
        // The cast throws ClassCastException unless the action is SUBTITLE, so only subtitle
        // accessibility events may reach this builder.
        val action = event.action as AccessibilityAction.SUBTITLE
        val subtitleChoice = if (action.track == null) {
            AnalyticsUtil.slugify("null", "aucun")
        } else {
            AnalyticsUtil.slugify(action.track.lang, action.track.trackingName)
        }

        return tracker.buildSpecificProperties(
            eventName = "choix_sous_titres",
            eventContext = event,
            interactionType = tracker.getInteraction(action.actionOrigin),
            actionKey = subtitleChoice,
            isLiveOrOnAir = false,
        )
    }
}
