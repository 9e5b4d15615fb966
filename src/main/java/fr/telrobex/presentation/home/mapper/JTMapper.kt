/*
 * Converts a video item entity, with its image lists and its list of next episodes, into the
 * presentation video model. The main item and each next episode go through the same image mapping
 * and the same description rule. That rule picks the collection subtitle or the program synopsis
 * depending on the item type. Null lists stay null instead of becoming empty.
 */
package fr.telrobex.presentation.home.mapper

import fr.telrobex.domain.commons.Mapper
import fr.telrobex.domain.entities.video.NextVideoItemEntity
import fr.telrobex.domain.entities.video.VideoItemEntity
import fr.telrobex.domain.entities.video.VideoUniverseImageEntity
import fr.telrobex.domain.utils.TYPE
import fr.telrobex.presentation.model.video.NextVideoItemModel
import fr.telrobex.presentation.model.video.UrlsModel
import fr.telrobex.presentation.model.video.VideoItemModel
import fr.telrobex.presentation.model.video.VideoUniverseImageModel
import javax.inject.Inject

class JTMapper @Inject constructor() : Mapper<VideoItemEntity, VideoItemModel>() {

    /**
     * The model id is the program id; itemId comes from idItem. The description is derived from the
     * type rather than copied.
     */
    override fun mapFrom(from: VideoItemEntity) =
        VideoItemModel(
            id = from.programId,
            type = from.type,
            title = from.title,
            episodeTitle = from.episodeTitle,
            programLabel = from.programLabel,
            programPath = from.programPath,
            integralLabel = from.integralLabel,
            description = getProgramDescription(from.type, from.collectionSubtitle, from.programSynopsis),
            duration = from.duration,
            broadcastBeginDate = from.broadcastBeginDate,
            broadcastEndDate = from.broadcastEndDate,
            programImages = mapImages(from.programImages),
            images = mapImages(from.images),
            si_id = from.si_id,
            categoryLabel = from.categoryLabel,
            ratingCSA = from.ratingCSA,
            idFactory = from.id_factory,
            itemId = from.idItem,
            nextEpisodes = mapNextVideoItemModel(from.nextEpisodes)
        )

    /**
     * Each image keeps its type and all eight width urls; a null list gives null and an empty list
     * gives an empty list.
     */
    private fun mapImages(images: List<VideoUniverseImageEntity>?) =
        images?.map {
            VideoUniverseImageModel(
                type = it.type,
                urls = UrlsModel(
                    w150 = it.urls.w150,
                    w265 = it.urls.w265,
                    w300 = it.urls.w300,
                    w400 = it.urls.w400,
                    w450 = it.urls.w450,
                    w800 = it.urls.w800,
                    w1024 = it.urls.w1024,
                    w2500 = it.urls.w2500
                )
            )
        }

    /**
     * Unlike the main item, whose id comes from programId, each next episode keeps its own id and
     * also carries its raw description as programDescription.
     */
    private fun mapNextVideoItemModel(nextVideoItems: List<NextVideoItemEntity>?) =
        nextVideoItems?.map {
            // Null entries in the episode's program images are removed before mapping, while its
            // other image list is passed on unchanged.
            NextVideoItemModel(
                id = it.id,
                type = it.type,
                title = it.title,
                episodeTitle = it.episodeTitle,
                programLabel = it.programLabel,
                programPath = it.programPath,
                integralLabel = it.integralLabel,
                description = getProgramDescription(it.type, it.collectionSubtitle, it.programSynopsis),
                programDescription = it.description,
                duration = it.duration,
                broadcastBeginDate = it.broadcastBeginDate,
                broadcastEndDate = it.broadcastEndDate,
                programImages = mapImages(it.programImages?.filterNotNull()),
                images = mapImages(it.images),
                si_id = it.si_id,
                categoryLabel = it.categoryLabel,
                ratingCSA = it.ratingCSA
            )
        }

    /**
     * Returns the collection subtitle for collection items and the program synopsis for program
     * items, each only when it is non-empty. Every other type, and a null or empty chosen field,
     * gives null. For example, a program whose synopsis is "" yields null even when it has a
     * collection subtitle.
     */
    private fun getProgramDescription(videoItemEntityType: String?, collectionSubtitle: String?, programSynopsis: String?): String? {
        var description: String? = null
        // The type is compared with the string held by the TYPE constants, so it must match
        // exactly, including case.
        if (videoItemEntityType == TYPE.COLLECTION.type) {
            if (!collectionSubtitle.isNullOrEmpty()) {
                description = collectionSubtitle
            }
        } else if (videoItemEntityType == TYPE.PROGRAM.type) {
            if (!programSynopsis.isNullOrEmpty()) {
                description = programSynopsis
            }
        }
        return description
    }
}
