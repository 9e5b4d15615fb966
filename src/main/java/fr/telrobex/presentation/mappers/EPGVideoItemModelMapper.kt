/*
 * Builds a video item model from an EPG program entry, fixing the type to PROGRAM and using the
 * entry's programID as both program id and item id.
 */
package fr.telrobex.presentation.mappers

import fr.telrobex.domain.commons.Mapper
import fr.telrobex.domain.utils.TYPE
import fr.telrobex.presentation.model.direct_tv.ProgramModel
import fr.telrobex.presentation.model.video.UrlsModel
import fr.telrobex.presentation.model.video.VideoItemModel
import fr.telrobex.presentation.model.video.VideoUniverseImageModel

import javax.inject.Inject

class EPGVideoItemModelMapper @Inject constructor() :
    Mapper<ProgramModel, VideoItemModel>() {
    override fun mapFrom(from: ProgramModel): VideoItemModel {
        // programTitle fills both the label and integral-label slots, and a single "vignette_3x4"
        // image sits in the w400 slot of both image lists with every other width null; episode
        // title, rating, factory id and the last field stay null.
        return VideoItemModel(
            from.programID,
            TYPE.PROGRAM.type,
            from.title,
            null,
            from.programTitle,
            from.programPath,
            from.programTitle,
            from.description,
            from.duration,
            from.broadcastBeginDate,
            from.broadcastEndDate,
            listOf(
                VideoUniverseImageModel(
                    "vignette_3x4",
                    UrlsModel(null, null, null, from.image_3x4, null, null, null, null)
                )
            ),
            listOf(
                VideoUniverseImageModel(
                    "vignette_3x4",
                    UrlsModel(null, null, null, from.image_3x4, null, null, null, null)
                )
            ),
            from.si_id,
            from.category,
            null,
            null,
            from.programID,
            null
        )
    }
}
