package fr.telrobex.player.cast

/**
 * Object used to send videos to the [CastManager]
 */
class FtvCastTunnel(
    val videos: List<FtvCastVideo>,
    val startIndex: Int = 0,
)
