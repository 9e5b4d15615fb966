package fr.telrobex.player.tracking.estat

/**
 * E stat diffusion mode: live, tvod or timeshifting
 */
enum class MediaDiffMode {
    /**
     * Ordinals follow this declaration order.
     */
    LIVE,
    TVOD,
    TIMESHIFTING,
}
