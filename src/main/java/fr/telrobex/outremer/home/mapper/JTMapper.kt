/*
 * Converts a video item entity into its view model, along with its images and its list of next
 * episodes. Most fields are passed positionally, and one description field is derived from the
 * item type. The main item and each next episode share the same image conversion and description
 * rule, so both models follow the same logic.
 */
package fr.telrobex.outremer.home.mapper

import fr.telrobex.domain.commons.Mapper
import fr.telrobex.domain.entities.video.NextVideoItemEntity
import fr.telrobex.domain.entities.video.VideoItemEntity
import fr.telrobex.domain.entities.video.VideoUniverseImageEntity
import fr.telrobex.domain.utils.TYPE
import fr.telrobex.outremer.model.video.NextVideoItemModel
import fr.telrobex.outremer.model.video.UrlsModel
import fr.telrobex.outremer.model.video.VideoItemModel
import fr.telrobex.outremer.model.video.VideoUniverseImageModel

import javax.inject.Inject

class JTMapper @Inject constructor() : Mapper<VideoItemEntity, VideoItemModel>() {

    /**
     * Arguments are positional, so their order must match VideoItemModel's constructor. The eighth
     * argument is the type-dependent description, not the entity's description field.
     */
    override fun mapFrom(from: VideoItemEntity): VideoItemModel {
        return VideoItemModel(
            from.programId,
            from.type,
            from.title,
            from.episodeTitle,
            from.programLabel,
            from.programPath,
            from.integralLabel,
            getProgramDescription(from.type, from.collectionSubtitle, from.programSynopsis),
            from.description,
            from.duration,
            from.broadcastBeginDate,
            from.broadcastEndDate,
            mapImages(from.programImages),
            mapImages(from.images),
            from.si_id,
            from.categoryLabel,
            from.ratingCSA,
            from.id_factory,
            from.idItem,
            mapNextVideoItemModel(from.nextEpisodes)
        )
    }

    /**
     * A null image list stays null rather than becoming empty. Each image keeps its type and
     * copies all eight width URLs.
     */
    private fun mapImages(from: List<VideoUniverseImageEntity>?): List<VideoUniverseImageModel>? {
        return from?.map {
            VideoUniverseImageModel(it.type, UrlsModel(it.urls.w150, it.urls.w265, it.urls.w300, it.urls.w400, it.urls.w450, it.urls.w800, it.urls.w1024, it.urls.w2500))
        }
    }

    /**
     * A null list stays null. Each next episode goes through the single-entity overload, which
     * passes no idItem, id_factory or nested episodes.
     */
    private fun mapNextVideoItemModel(entities: List<NextVideoItemEntity>?): List<NextVideoItemModel>? {
        return entities?.map { mapNextVideoItemModel(it) }
    }

    private fun mapNextVideoItemModel(entity: NextVideoItemEntity): NextVideoItemModel {
        return NextVideoItemModel(
            entity.id,
            entity.type,
            entity.title,
            entity.episodeTitle,
            entity.programLabel,
            entity.programPath,
            entity.integralLabel,
            getProgramDescription(entity.type, entity.collectionSubtitle, entity.programSynopsis),
            entity.description,
            entity.duration,
            entity.broadcastBeginDate,
            entity.broadcastEndDate,
            mapImages(entity.programImages),
            mapImages(entity.images),
            entity.si_id,
            entity.categoryLabel,
            entity.ratingCSA
        )
    }

    private fun getProgramDescription(
        videoItemEntityType: String?,
        collectionSubtitle: String?,
        programSynopsis: String?
    ): String? {
        // Collection items use the subtitle and program items use the synopsis, with an empty
        // value turned into null. For example, a program with synopsis "" gives null, and any
        // other type, including null, also gives null.
        return when (videoItemEntityType) {
            TYPE.COLLECTION.type -> if (collectionSubtitle.isNullOrEmpty()) null else collectionSubtitle
            TYPE.PROGRAM.type -> programSynopsis.takeIf { !programSynopsis.isNullOrEmpty() }
            else -> null
        }
    }
}
