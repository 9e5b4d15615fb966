/*
 * A fixed set of item identifiers, whose ordinals follow declaration order.
 */
package fr.telrobex.player.ui

enum class FtvPlayerControllerItem {
    BACK_ARROW,
    METADATA,
    FULLSCREEN,
    ACCESSIBILITY,
    PICTURE_IN_PICTURE,
    SETTINGS,
    ECO_MODE,
    TUNNEL
}
