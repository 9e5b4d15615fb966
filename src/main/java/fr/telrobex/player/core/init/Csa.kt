package fr.telrobex.player.core.init

/**
 * CSA content data
 *
 * @param icon the icon.
 * @param contentDescription the content description of the icon.
 */
data class Csa(
    val icon: Int,
    val contentDescription: String
)
