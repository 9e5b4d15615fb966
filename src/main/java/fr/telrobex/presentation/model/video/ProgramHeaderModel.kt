/*
 * Holds header data where image, title and description are optional but the favorite flag is
 * required.
 */
package fr.telrobex.presentation.model.video

data class ProgramHeaderModel(
    val image: String?,
    val title: String?,
    val description: String?,
    val isInFavorite: Boolean,
)
