/*
 * Converts a domain VideoItemEntity into the presentation VideoItemModel, copying most fields one
 * to one and converting both image lists through a private helper. It has no state and no Mapper
 * base class, so callers invoke mapItem directly. The result never carries a next episode.
 */
package fr.telrobex.outremer.mappers

import fr.telrobex.domain.entities.video.VideoItemEntity
import fr.telrobex.domain.entities.video.VideoUniverseImageEntity
import fr.telrobex.outremer.model.video.UrlsModel
import fr.telrobex.outremer.model.video.VideoItemModel
import fr.telrobex.outremer.model.video.VideoUniverseImageModel
import javax.inject.Inject

class CollectionAndProgramEntityModelMapper @Inject constructor() {
    /**
     * Several model fields come from differently named entity fields: collectionSubtitle takes
     * programSynopsis, programSynopsis takes description, editorialPosition takes id_factory and
     * sourceType takes idItem. Check these pairings before renaming anything on either side.
     */
    fun mapItem(videoItemEntity: VideoItemEntity): VideoItemModel {
        return VideoItemModel(
            programId = videoItemEntity.programId,
            type = videoItemEntity.type,
            title = videoItemEntity.title,
            episodeTitle = videoItemEntity.episodeTitle,
            programLabel = videoItemEntity.programLabel,
            programPath = videoItemEntity.programPath,
            integralLabel = videoItemEntity.integralLabel,
            collectionSubtitle = videoItemEntity.programSynopsis,
            programSynopsis = videoItemEntity.description,
            duration = videoItemEntity.duration,
            broadcastBeginDate = videoItemEntity.broadcastBeginDate,
            broadcastEndDate = videoItemEntity.broadcastEndDate,
            programImages = mapImages(videoItemEntity.programImages),
            images = mapImages(videoItemEntity.images),
            si_id = videoItemEntity.si_id,
            categoryLabel = videoItemEntity.categoryLabel,
            ratingCSA = videoItemEntity.ratingCSA,
            editorialPosition = videoItemEntity.id_factory,
            sourceType = videoItemEntity.idItem,
            nextEpisode = null
        )
    }

    /**
     * A null list maps to null rather than an empty list, and an empty list maps to an empty list.
     * Each image keeps its type, and its eight width-keyed URLs are copied into a new UrlsModel.
     */
    private fun mapImages(from: List<VideoUniverseImageEntity>?): List<VideoUniverseImageModel>? {
        return from?.map { image ->
            VideoUniverseImageModel(
                type = image.type,
                urls =
                UrlsModel(
                    w150 = image.urls.w150,
                    w265 = image.urls.w265,
                    w300 = image.urls.w300,
                    w400 = image.urls.w400,
                    w450 = image.urls.w450,
                    w800 = image.urls.w800,
                    w1024 = image.urls.w1024,
                    w2500 = image.urls.w2500
                )
            )
        }
    }
}
