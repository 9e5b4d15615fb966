/*
 * Enumerates the reasons reported when no preroll runs.
 */
package fr.telrobex.player.core.video

enum class NoPrerollCause {
    DISABLED,
    EMPTY_ADS,
    CAPPING,
    SERVICE_UNAVAILABLE
}
