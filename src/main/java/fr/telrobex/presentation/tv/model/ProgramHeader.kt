/*
 * Groups a program's id, images, label and description for a header; all nullable.
 */
package fr.telrobex.presentation.tv.model

import fr.telrobex.presentation.model.video.VideoUniverseImageModel

data class ProgramHeader(
    val programId: Int?,
    val images: List<VideoUniverseImageModel>?,
    val programLabel: String?,
    val description: String?
)
