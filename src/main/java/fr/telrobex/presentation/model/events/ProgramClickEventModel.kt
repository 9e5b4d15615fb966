/*
 * Immutable value carrying a clicked video item, its position and a feature string.
 */
package fr.telrobex.presentation.model.events

import fr.telrobex.presentation.model.video.VideoItemModel

data class ProgramClickEventModel(
    val program: VideoItemModel,
    val position: Int,
    val feature: String
)
