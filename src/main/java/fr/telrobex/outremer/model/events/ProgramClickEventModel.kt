/*
 * Bundles a VideoItemModel with an integer position and a feature string.
 */
package fr.telrobex.outremer.model.events

import fr.telrobex.outremer.model.video.VideoItemModel

data class ProgramClickEventModel (
        val program: VideoItemModel,
        val position: Int,
        val feature: String
)
