/*
 * Enumerates where a control action came from: cast, media session or UI.
 */
package fr.telrobex.player.core.control

enum class ActionOrigin {
    CAST,
    MEDIA_SESSION,
    UI
}
