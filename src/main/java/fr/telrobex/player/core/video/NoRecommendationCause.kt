/*
 * Enumerates the reasons reported when no recommendations are shown.
 */
package fr.telrobex.player.core.video

import fr.telrobex.player.util.InternalApi

@InternalApi
enum class NoRecommendationCause {
    FULLSCREEN_DISABLED,
    NO_DATA_RECEIVED
}
