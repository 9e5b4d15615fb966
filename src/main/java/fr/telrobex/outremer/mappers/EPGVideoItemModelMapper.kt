/*
 * Adapts a live-TV guide ProgramModel into a VideoItemModel so it can be shown with the same item
 * type as replays. The type is always program, the description fills both collectionSubtitle and
 * programSynopsis, and programID also serves as sourceType.
 */
package fr.telrobex.outremer.mappers

import fr.telrobex.domain.commons.Mapper
import fr.telrobex.domain.utils.TYPE
import fr.telrobex.outremer.model.direct_tv.ProgramModel
import fr.telrobex.outremer.model.video.UrlsModel
import fr.telrobex.outremer.model.video.VideoItemModel
import fr.telrobex.outremer.model.video.VideoUniverseImageModel
import javax.inject.Inject

class EPGVideoItemModelMapper @Inject constructor() : Mapper<ProgramModel, VideoItemModel>() {
    /**
     * Episode title, CSA rating, editorial position and next episode are always null.
     * programImages and images each hold one identical "vignette_3x4" entry whose only URL is
     * image_3x4, placed in the w400 slot. Every other width is null, so a lookup at any other
     * width finds nothing.
     */
    override fun mapFrom(from: ProgramModel) = VideoItemModel(
        programId = from.programID,
        type = TYPE.PROGRAM.type,
        title = from.title,
        episodeTitle = null,
        integralLabel = from.programTitle,
        collectionSubtitle = from.description,
        programPath = from.programPath,
        programLabel = from.programTitle,
        duration = from.duration,
        broadcastBeginDate = from.broadcastBeginDate,
        broadcastEndDate = from.broadcastEndDate,
        programImages = listOf(
            VideoUniverseImageModel(
                "vignette_3x4",
                UrlsModel(
                    w150 = null,
                    w265 = null,
                    w300 = null,
                    w400 = from.image_3x4,
                    w450 = null,
                    w800 = null,
                    w1024 = null,
                    w2500 = null
                )
            )
        ),
        images = listOf(
            VideoUniverseImageModel(
                "vignette_3x4",
                UrlsModel(
                    w150 = null,
                    w265 = null,
                    w300 = null,
                    w400 = from.image_3x4,
                    w450 = null,
                    w800 = null,
                    w1024 = null,
                    w2500 = null
                )
            )
        ),
        si_id = from.si_id,
        categoryLabel = from.category,
        programSynopsis = from.description,
        ratingCSA = null,
        editorialPosition = null,
        sourceType = from.programID,
        nextEpisode = null
    )
}
