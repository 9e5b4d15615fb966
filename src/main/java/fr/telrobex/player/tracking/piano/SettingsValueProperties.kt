/*
 * Builds, on demand, properties for a changed setting, encoding the old and new values together as
 * the action key.
 */
package fr.telrobex.player.tracking.piano

import fr.telrobex.player.tracking.tracker.FtvPlayerTrackEvent

/**
 * Lazily builds the property map for a user-changed setting.
 */
private class SettingsValueProperties(
    private val event: FtvPlayerTrackEvent.SettingsEvent,
    private val tracker: PianoTracker,
    private val eventName: String,
) : () -> Map<String, String> {
    override fun invoke(): Map<String, String> {
        // Joins both values with an underscore; for example, current 1 and selected 2 give "1_2".
        val eventValue = "${event.currentValue}_${event.selectedValue}"
        return tracker.buildSpecificProperties(
            eventName = eventName,
            eventContext = event,
            actionKey = eventValue,
            isLiveOrOnAir = false,
        )
    }
}
