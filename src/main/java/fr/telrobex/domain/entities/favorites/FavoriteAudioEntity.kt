/*
 * Holds one audio favorite; every field has a default, so a no-argument constructor exists.
 */
package fr.telrobex.domain.entities.favorites

data class FavoriteAudioEntity(
    val id: String = "",
    val image: String? = "",
    val title: String? = "",
    val description: String? = ""
)
