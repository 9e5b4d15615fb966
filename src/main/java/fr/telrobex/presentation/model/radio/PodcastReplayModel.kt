/*
 * Podcast replay record in which link is the only non-null field; duration is a nullable Int with
 * no stated unit.
 */
package fr.telrobex.presentation.model.radio

data class PodcastReplayModel(
    val id: String?,
    val title: String?,
    val subtitle: String?,
    val description: String?,
    val publicationDate: String?,
    val duration: Int?,
    val imageUrl: String?,
    val link: String
)
