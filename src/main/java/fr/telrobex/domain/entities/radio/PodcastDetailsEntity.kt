/*
 * Podcast details where every field, including id, may be null.
 */
package fr.telrobex.domain.entities.radio

data class PodcastDetailsEntity(
    val id: String?,
    val title: String?,
    val description: String?,
    val imageUrl: String?,
)
