/*
 * Where PiP was started from, each with its tracking label.
 */
package fr.telrobex.player.core.pip

enum class PiPStartOrigin (val trackingText: String) {
    PLAYER_BUTTON("[bouton]"),
    HOME("[home]"),
    BACK("[back]")
}
