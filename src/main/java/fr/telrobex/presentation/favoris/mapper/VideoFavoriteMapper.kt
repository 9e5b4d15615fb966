/*
 * Converts a stored video favourite into the VideoItemModel that the video screens take. Title and
 * programLabel both get the favourite's program label, and its category becomes categoryLabel. The
 * single image URL becomes one vignette_3x4 image whose UrlsModel holds it in the fourth slot.
 * Episode, broadcast, duration and rating fields are null because the favourite entity carries
 * none of them.
 */
package fr.telrobex.presentation.favoris.mapper

import fr.telrobex.domain.commons.Mapper
import fr.telrobex.domain.entities.favorites.FavoriteVideoEntity
import fr.telrobex.presentation.model.video.UrlsModel
import fr.telrobex.presentation.model.video.VideoItemModel
import fr.telrobex.presentation.model.video.VideoUniverseImageModel
import javax.inject.Inject

class VideoFavoriteMapper @Inject constructor() :
    Mapper<FavoriteVideoEntity, VideoItemModel>() {

    override fun mapFrom(from: FavoriteVideoEntity): VideoItemModel {
        return VideoItemModel(
            id = from.id,
            type = from.type,
            title = from.programLabel,
            episodeTitle = null,
            programLabel = from.programLabel,
            programPath = from.programPath,
            integralLabel = null,
            description = from.description,
            duration = null,
            broadcastBeginDate = null,
            broadcastEndDate = null,
            programImages = null,
            images = listOf(
                VideoUniverseImageModel(
                    "vignette_3x4",
                    UrlsModel(
                        null, null, null,
                        from.imageUrl, null, null, null, null
                    )
                )
            ),
            si_id = null,
            categoryLabel = from.category,
            ratingCSA = null,
            idFactory = from.idFactory,
            nextEpisodes = null,
        )
    }
}
