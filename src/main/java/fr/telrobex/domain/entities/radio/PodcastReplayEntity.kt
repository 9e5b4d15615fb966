/*
 * Holds a single podcast replay; every field except the non-null link may be null.
 */
package fr.telrobex.domain.entities.radio

data class PodcastReplayEntity(
    val id: String?,
    val title: String?,
    val subtitle: String?,
    val description: String?,
    val publicationDate: String?,
    val duration: Int?,
    val imageUrl: String?,
    val link: String
)
