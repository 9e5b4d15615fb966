/*
 * Immutable bundle of texts, image URLs, a Csa value, a player session and an origin; every field
 * is nullable.
 */
package fr.telrobex.player.core.init

data class Recommendation(
        val label: String?,
        val title: String?,
        val subTitle: String?,
        val description: String?,
        val footer: String?,
        val programTitle: String?,
        val imageUrl: String?,
        val backgroundImageUrl: String?,
        val csa: Csa?,
        val playerSession: FtvPlayerSession?,
        val origin: String?
)
