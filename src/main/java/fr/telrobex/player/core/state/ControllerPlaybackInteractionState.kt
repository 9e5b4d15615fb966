package fr.telrobex.player.core.state

import fr.telrobex.player.util.InternalApi

/**
 * Records which action player interaction last requested, whether or not it took effect.
 */
@InternalApi
enum class ControllerPlaybackInteractionState {
    /**
     * Pause has been triggered by Player Interaction whether it succeeded or not.
     */
    PAUSED,

    /**
     * Resume has been triggered by Player Interaction whether it succeeded or not.
     */
    RESUMED,

    /**
     * No change currently
     */
    UNCHANGED
}
