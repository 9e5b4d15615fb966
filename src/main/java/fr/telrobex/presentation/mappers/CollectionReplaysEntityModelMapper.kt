/*
 * Turns a program's replay entities into the model used for non-editorialized replays. Each item,
 * and each of its next episodes, is mapped with the same text rule: collections show their
 * subtitle, programs show their synopsis, and empty values become null. Image lists pass through
 * one helper, and next episodes are mapped into a nested list on each item.
 */
package fr.telrobex.presentation.mappers

import fr.telrobex.domain.commons.Mapper
import fr.telrobex.domain.entities.video.NextVideoItemEntity
import fr.telrobex.domain.entities.video.ProgramReplaysEntity
import fr.telrobex.domain.entities.video.VideoItemEntity
import fr.telrobex.domain.entities.video.VideoUniverseImageEntity
import fr.telrobex.domain.utils.TYPE
import fr.telrobex.presentation.model.video.NextVideoItemModel
import fr.telrobex.presentation.model.video.NonEditorializedReplaysModel
import fr.telrobex.presentation.model.video.UrlsModel
import fr.telrobex.presentation.model.video.VideoItemModel
import fr.telrobex.presentation.model.video.VideoUniverseImageModel

import javax.inject.Inject

class CollectionReplaysEntityModelMapper @Inject constructor() :
    Mapper<ProgramReplaysEntity, NonEditorializedReplaysModel>() {
    /**
     * Wraps the mapped items; the entity's items list is non-nullable here, so an empty list gives
     * an empty model list.
     */
    override fun mapFrom(from: ProgramReplaysEntity): NonEditorializedReplaysModel =
        NonEditorializedReplaysModel(mapItems(from.items))

    private fun mapItems(from: List<VideoItemEntity>): List<VideoItemModel> =
        from.map {
            // Only one of these is set per item, chosen by type; any other type leaves both null,
            // so the item gets no synopsis at all.
            var subtitle: String? = null
            var synopsis: String? = null

            when (it.type) {
                TYPE.COLLECTION.type -> {
                    // isEmpty() != false is true for both null and "", so both map to null; a
                    // value made only of spaces is kept.
                    subtitle = if (it.collectionSubtitle?.isEmpty() != false) {
                        null
                    } else {
                        it.collectionSubtitle
                    }
                }

                TYPE.PROGRAM.type -> {
                    synopsis = if (it.programSynopsis?.isEmpty() != false) {
                        null
                    } else {
                        it.programSynopsis
                    }
                }
            }

            // For a COLLECTION with subtitle "S" the synopsis slot receives "S"; for a PROGRAM
            // with synopsis "" it receives null; a collection's own programSynopsis is dropped.
            VideoItemModel(
                it.programId,
                it.type,
                it.title,
                it.episodeTitle,
                it.programLabel,
                it.programPath,
                it.integralLabel,
                synopsis ?: subtitle,
                it.duration,
                it.broadcastBeginDate,
                it.broadcastEndDate,
                mapImages(it.programImages),
                mapImages(it.images),
                it.si_id,
                it.categoryLabel,
                it.ratingCSA,
                it.id_factory,
                it.idItem,
                mapNextVideoItemModel(it.nextEpisodes)
            )
        }

    /**
     * Same width-by-width copy as the other image helper; null in gives null out.
     */
    private fun mapImages(from: List<VideoUniverseImageEntity>?): List<VideoUniverseImageModel>? =
        from?.map {
            VideoUniverseImageModel(
                it.type,
                UrlsModel(
                    it.urls.w150,
                    it.urls.w265,
                    it.urls.w300,
                    it.urls.w400,
                    it.urls.w450,
                    it.urls.w800,
                    it.urls.w1024,
                    it.urls.w2500
                )
            )
        }

    /**
     * Applies the item text rule to next episodes but also passes description separately;
     * programImages may hold null entries, which are filtered out before mapping.
     */
    private fun mapNextVideoItemModel(
        from: List<NextVideoItemEntity>?
    ): List<NextVideoItemModel>? =
        from?.map {
            var subtitle: String? = null
            var synopsis: String? = null

            when (it.type) {
                TYPE.COLLECTION.type -> {
                    subtitle = if (it.collectionSubtitle?.isEmpty() != false) {
                        null
                    } else {
                        it.collectionSubtitle
                    }
                }

                TYPE.PROGRAM.type -> {
                    synopsis = if (it.programSynopsis?.isEmpty() != false) {
                        null
                    } else {
                        it.programSynopsis
                    }
                }
            }

            // Collapses the two candidates into one value; since at most one was set, this keeps
            // whichever the type selected.
            synopsis = synopsis ?: subtitle

            NextVideoItemModel(
                it.id,
                it.type,
                it.title,
                it.episodeTitle,
                it.programLabel,
                it.programPath,
                it.integralLabel,
                synopsis,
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
