/*
 * Converts a program's replay data into the screen model, choosing between an editorialized layout
 * and a flat list. mapFrom derives a header from the first program replay item. It then fills
 * exactly one of the two replay slots of ProgramReplaysModel and leaves the other null. The
 * private helpers convert video items, image lists with their per-width URLs, and next-episode
 * lists, and they pass null lists through as null.
 */
package fr.telrobex.presentation.mappers

import fr.telrobex.domain.commons.Mapper
import fr.telrobex.domain.entities.video.NextVideoItemEntity
import fr.telrobex.domain.entities.video.ReplaysEntity
import fr.telrobex.domain.entities.video.VideoItemEntity
import fr.telrobex.domain.entities.video.VideoUniverseImageEntity
import fr.telrobex.presentation.model.video.EditorializedReplayModel
import fr.telrobex.presentation.model.video.NextVideoItemModel
import fr.telrobex.presentation.model.video.NonEditorializedReplaysModel
import fr.telrobex.presentation.model.video.ProgramReplaysModel
import fr.telrobex.presentation.model.video.UrlsModel
import fr.telrobex.presentation.model.video.VideoItemModel
import fr.telrobex.presentation.model.video.VideoUniverseImageModel
import fr.telrobex.presentation.tv.model.ProgramHeader
import javax.inject.Inject

class ReplaysEntityModelMapper @Inject constructor() : Mapper<ReplaysEntity, ProgramReplaysModel>() {

    override fun mapFrom(from: ReplaysEntity): ProgramReplaysModel {
        // The header comes only from the first program replay item, so with no items there is no
        // header even if editorialized replays exist. Its text is description, unless description
        // is null or empty, in which case programSynopsis is used.
        val header = if (from.programReplaysEntity.items.isNotEmpty()) from.programReplaysEntity.items[0].run {
            ProgramHeader(
                programId,
                mapImages(programImages),
                programLabel,
                if (!description.isNullOrEmpty()) description else programSynopsis
            )
        } else null
        // Editorialized replays are used when the list exists and has at least one entry. A null
        // entity, a null list or an empty list all fall through to the flat branch.
        return if (from.editorializedReplaysEntity?.editorializedReplays?.isNotEmpty() == true) {
            ProgramReplaysModel(
                header,
                null,
                from.editorializedReplaysEntity?.editorializedReplays?.map {
                    // Each editorialized section keeps its label, category count and category
                    // index, and converts its own items.
                    EditorializedReplayModel(
                        it.label,
                        mapItems(it.items),
                        it.categoryCount,
                        it.categoryIndex
                    )
                }
            )
        } else {
            // In the flat branch every program replay item is converted in input order, and the
            // editorialized slot is left null.
            ProgramReplaysModel(
                header,
                NonEditorializedReplaysModel(
                    mapItems(from.programReplaysEntity.items)
                ),
                null
            )
        }
    }

    /**
     * Converts each item field by field in input order, sending program images, item images and
     * next episodes through the helpers below.
     */
    private fun mapItems(from: List<VideoItemEntity>): List<VideoItemModel> {
        return from.map {
            it.run {
                VideoItemModel(
                    programId,
                    type,
                    title,
                    episodeTitle,
                    programLabel,
                    programPath,
                    integralLabel,
                    description,
                    duration,
                    broadcastBeginDate,
                    broadcastEndDate,
                    mapImages(programImages),
                    mapImages(images),
                    si_id,
                    categoryLabel,
                    ratingCSA,
                    id_factory,
                    programId,
                    mapNextVideoItemModel(nextEpisodes)
                )
            }
        }
    }

    /**
     * A null input gives null and an empty list gives an empty list. Each image keeps its type and
     * its eight width-specific URLs.
     */
    private fun mapImages(from: List<VideoUniverseImageEntity>?): List<VideoUniverseImageModel>? {
        return from?.map {
            VideoUniverseImageModel(
                it.type,
                it.urls.run {
                    UrlsModel(w150, w265, w300, w400, w450, w800, w1024, w2500)
                }
            )
        }
    }

    /**
     * A null list gives null. Program images have their null entries removed before conversion,
     * while item images are passed on as they are.
     */
    private fun mapNextVideoItemModel(entities: List<NextVideoItemEntity>?): List<NextVideoItemModel>? {
        return entities?.map {
            NextVideoItemModel(
                it.id,
                it.type,
                it.title,
                it.episodeTitle,
                it.programLabel,
                it.programPath,
                it.integralLabel,
                it.programSynopsis,
                it.description,
                it.duration,
                it.broadcastBeginDate,
                it.broadcastEndDate,
                mapImages(it.programImages?.filterNotNull()),
                mapImages(it.images),
                it.si_id,
                it.categoryLabel,
                it.ratingCSA
            )
        }
    }
}
