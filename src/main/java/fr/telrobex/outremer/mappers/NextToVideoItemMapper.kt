/*
 * Converts next-episode models back into full VideoItemModel objects, one per input and in the
 * same order, so they can be handled like any other video item.
 */
package fr.telrobex.outremer.mappers

import fr.telrobex.domain.commons.Mapper
import fr.telrobex.outremer.model.video.NextVideoItemModel
import fr.telrobex.outremer.model.video.VideoItemModel
import javax.inject.Inject

class NextToVideoItemMapper @Inject constructor() : Mapper<List<NextVideoItemModel>, List<VideoItemModel>>() {
    override fun mapFrom(from: List<NextVideoItemModel>): List<VideoItemModel> {
        // The id fills both programId and sourceType. The two text fields cross over: description
        // goes to collectionSubtitle and programDescription goes to programSynopsis. Editorial
        // position and next episode are always null, so a converted item never chains to further
        // episodes.
        return from.map { videoItemModel ->
            VideoItemModel(
                programId = videoItemModel.id,
                type = videoItemModel.type,
                title = videoItemModel.title,
                episodeTitle = videoItemModel.episodeTitle,
                programLabel = videoItemModel.programLabel,
                programPath = videoItemModel.programPath,
                integralLabel = videoItemModel.integralLabel,
                collectionSubtitle = videoItemModel.description,
                programSynopsis = videoItemModel.programDescription,
                duration = videoItemModel.duration,
                broadcastBeginDate = videoItemModel.broadcastBeginDate,
                broadcastEndDate = videoItemModel.broadcastEndDate,
                programImages = videoItemModel.programImages,
                images = videoItemModel.images,
                si_id = videoItemModel.si_id,
                categoryLabel = videoItemModel.categoryLabel,
                ratingCSA = videoItemModel.ratingCSA,
                editorialPosition = null,
                sourceType = videoItemModel.id,
                nextEpisode = null
            )
        }
    }
}
