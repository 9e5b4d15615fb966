/*
 * Turns a ProgramReplaysEntity into a NonEditorializedReplaysModel by mapping every replay item to
 * a VideoItemModel, together with the item's optional list of next episodes. For items and next
 * episodes alike, the subtitle shown depends on the type: collections use their collection
 * subtitle, programs use their synopsis, and any other type gets none. Image lists for both go
 * through the same null-preserving helper. The class is stateless and is called through the Mapper
 * base class's mapFrom.
 */
package fr.telrobex.outremer.mappers

import fr.telrobex.domain.commons.Mapper
import fr.telrobex.domain.entities.video.NextVideoItemEntity
import fr.telrobex.domain.entities.video.ProgramReplaysEntity
import fr.telrobex.domain.entities.video.VideoItemEntity
import fr.telrobex.domain.entities.video.VideoUniverseImageEntity
import fr.telrobex.domain.utils.TYPE
import fr.telrobex.outremer.model.video.NextVideoItemModel
import fr.telrobex.outremer.model.video.NonEditorializedReplaysModel
import fr.telrobex.outremer.model.video.UrlsModel
import fr.telrobex.outremer.model.video.VideoItemModel
import fr.telrobex.outremer.model.video.VideoUniverseImageModel
import javax.inject.Inject

class CollectionReplaysEntityModelMapper @Inject constructor() : Mapper<ProgramReplaysEntity, NonEditorializedReplaysModel>() {
    /**
     * Only the items list is read from the entity, and the replay list keeps its order and size.
     */
    override fun mapFrom(from: ProgramReplaysEntity): NonEditorializedReplaysModel {
        return NonEditorializedReplaysModel(
            replays = mapItems(from.items)
        )
    }

    private fun mapItems(from: List<VideoItemEntity>): List<VideoItemModel> {
        return from.map { videoItemEntity ->
            val collectionSubTitle = when (videoItemEntity.type) {
                TYPE.COLLECTION.type -> {
                    val collectionSubtitle = videoItemEntity.collectionSubtitle
                    if (collectionSubtitle.isNullOrEmpty()) {
                        null
                    } else {
                        videoItemEntity.collectionSubtitle
                    }
                }
                TYPE.PROGRAM.type -> {
                    val synopsis = videoItemEntity.programSynopsis
                    if (synopsis.isNullOrEmpty())
                        null
                    else
                        videoItemEntity.programSynopsis
                }
                else -> null
            }
            // The computed subtitle replaces the entity's own collectionSubtitle, while
            // programSynopsis is filled from description. nextEpisode is null whenever the entity
            // has no nextEpisodes list.
            VideoItemModel(
                programId = videoItemEntity.programId,
                type = videoItemEntity.type,
                title = videoItemEntity.title,
                episodeTitle = videoItemEntity.episodeTitle,
                programLabel = videoItemEntity.programLabel,
                programPath = videoItemEntity.programPath,
                integralLabel = videoItemEntity.integralLabel,
                collectionSubtitle = collectionSubTitle,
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
                nextEpisode = mapNextVideoItemModel(videoItemEntity.nextEpisodes)
            )
        }
    }

    /**
     * Returns null for a null list, so a missing image list stays distinct from an empty one. Each
     * entry's type and eight width-keyed URLs are copied into new model objects.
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

    /**
     * Mirrors the item mapping above for next episodes and applies the same type-based subtitle
     * rule, but stores the result in programDescription. It copies no editorial position, no
     * source type and no further next episode. A null list stays null.
     */
    private fun mapNextVideoItemModel(nextVideoItemEntity: List<NextVideoItemEntity>?): List<NextVideoItemModel>? {
        return nextVideoItemEntity?.map { nextVideoItem ->
            val collectionSubTitle = when (nextVideoItem.type) {
                TYPE.COLLECTION.type -> {
                    val collectionSubtitle = nextVideoItem.collectionSubtitle
                    if (collectionSubtitle.isNullOrEmpty()) {
                        null
                    } else {
                        nextVideoItem.collectionSubtitle
                    }
                }
                TYPE.PROGRAM.type -> {
                    val synopsis = nextVideoItem.programSynopsis
                    if (synopsis.isNullOrEmpty())
                        null
                    else
                        nextVideoItem.programSynopsis
                }
                else -> null
            }
            // The entity's id becomes the model's id; NextToVideoItemMapper can turn these models
            // back into VideoItemModel objects.
            NextVideoItemModel(
                id = nextVideoItem.id,
                type = nextVideoItem.type,
                title = nextVideoItem.title,
                episodeTitle = nextVideoItem.episodeTitle,
                programLabel = nextVideoItem.programLabel,
                programPath = nextVideoItem.programPath,
                integralLabel = nextVideoItem.integralLabel,
                programDescription = collectionSubTitle,
                description = nextVideoItem.description,
                duration = nextVideoItem.duration,
                broadcastBeginDate = nextVideoItem.broadcastBeginDate,
                broadcastEndDate = nextVideoItem.broadcastEndDate,
                programImages = mapImages(nextVideoItem.programImages),
                images = mapImages(nextVideoItem.images),
                si_id = nextVideoItem.si_id,
                categoryLabel = nextVideoItem.categoryLabel,
                ratingCSA = nextVideoItem.ratingCSA
            )
        }
    }
}
