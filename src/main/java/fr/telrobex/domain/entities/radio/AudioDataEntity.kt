/*
 * Describes one audio item, where image, thematique and order may be absent.
 */
package fr.telrobex.domain.entities.radio

data class AudioDataEntity(
    val id: String,
    val title: String,
    val subtitle: String,
    val imageUrl: String?,
    val thematique: String?,
    val tag: String,
    val order: Int?,
)
