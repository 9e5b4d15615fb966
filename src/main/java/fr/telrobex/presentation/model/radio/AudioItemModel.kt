/*
 * Audio item record where every field is nullable, so readers must handle missing values.
 */
package fr.telrobex.presentation.model.radio

data class AudioItemModel(
    val id: String?,
    val label: String?,
    val title: String?,
    val subtitle: String?,
    val imageUrl: String?,
    val tag: String?,
    val order: Int?
)
