package fr.telrobex.player.core.state

/**
 * State of the activity that holds the player.
 */
enum class ActivityState {
    RESUMED,
    PAUSED
}
