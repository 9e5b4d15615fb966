/*
 * Podcast details record with all four fields nullable; equality needs every field to match.
 */
package fr.telrobex.presentation.model.radio

data class PodcastDetailsModel(
    val id: String?,
    val title: String?,
    val description: String?,
    val imageUrl: String?
)
