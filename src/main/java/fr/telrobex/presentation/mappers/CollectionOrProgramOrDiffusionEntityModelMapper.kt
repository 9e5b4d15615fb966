/*
 * Converts a domain video item entity into the presentation model field by field, copying image
 * lists through a helper. The last constructor argument, which the replays mapper fills with next
 * episodes, is always null here.
 */
package fr.telrobex.presentation.mappers

import fr.telrobex.domain.entities.video.VideoItemEntity
import fr.telrobex.domain.entities.video.VideoUniverseImageEntity
import fr.telrobex.presentation.model.video.UrlsModel
import fr.telrobex.presentation.model.video.VideoItemModel
import fr.telrobex.presentation.model.video.VideoUniverseImageModel

import javax.inject.Inject

class CollectionOrProgramOrDiffusionEntityModelMapper @Inject constructor() {

    /**
     * Arguments are positional, so their order must match the VideoItemModel constructor exactly;
     * a reorder there would silently swap values of the same type.
     */
    fun mapItem(videoItemEntity: VideoItemEntity): VideoItemModel =
        with(videoItemEntity) {
            VideoItemModel(
                programId,
                type,
                title,
                episodeTitle,
                programLabel,
                programPath,
                integralLabel,
                programSynopsis,
                duration,
                broadcastBeginDate,
                broadcastEndDate,
                mapImages(programImages),
                mapImages(images),
                si_id,
                categoryLabel,
                ratingCSA,
                id_factory,
                idItem,
                null
            )
        }

    /**
     * A null image list stays null rather than becoming empty; each entity's urls object is copied
     * width by width into UrlsModel.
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
}
