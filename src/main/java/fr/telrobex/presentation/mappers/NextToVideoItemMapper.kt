/*
 * Converts a list of next-episode models into video item models, one per entry and in the same
 * order.
 */
package fr.telrobex.presentation.mappers

import fr.telrobex.domain.commons.Mapper
import fr.telrobex.presentation.model.video.NextVideoItemModel
import fr.telrobex.presentation.model.video.VideoItemModel

import javax.inject.Inject

class NextToVideoItemMapper @Inject constructor() : Mapper<List<NextVideoItemModel>, List<VideoItemModel>>() {
    override fun mapFrom(from: List<NextVideoItemModel>): List<VideoItemModel> =
        from.map {
            // The episode's description, not its synopsis, fills the synopsis slot; its id serves
            // as both program id and item id, while the factory id and nested next-episodes slot
            // are null.
            VideoItemModel(
                it.id,
                it.type,
                it.title,
                it.episodeTitle,
                it.programLabel,
                it.programPath,
                it.integralLabel,
                it.description,
                it.duration,
                it.broadcastBeginDate,
                it.broadcastEndDate,
                it.programImages,
                it.images,
                it.si_id,
                it.categoryLabel,
                it.ratingCSA,
                null,
                it.id,
                null
            )
        }
}
