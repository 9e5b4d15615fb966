/*
 * Names the ten kinds of entry, with ordinals following declaration order.
 */
package fr.telrobex.presentation.model

enum class MonEspaceItemEnum {
    BOOKMARK,
    TERRITOIRE_PRINCIPAL,
    AUTRE_TERRITOIRES,
    NOTIFS,
    TITLE,
    CONTACT,
    APP_VERSION,
    CMP,
    AUDIENCE,
    DISABLED_NOTIFS
}
