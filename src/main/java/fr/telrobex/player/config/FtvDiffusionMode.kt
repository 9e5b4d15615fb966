package fr.telrobex.player.config

/**
 * Diffusion mode :
 *  - [SINGLE] : a single video with no end redition
 *  - [TUNNEL] : tunnel playlist
 *  - [TUNNEL_FIRST] : diffusion content when TUNNEL or RECOMMENDATION
 *  - [RECOMMENDATION] : display a link to player
 */
enum class FtvDiffusionMode {
    SINGLE,
    TUNNEL,
    TUNNEL_FIRST,
    RECOMMENDATION
}
