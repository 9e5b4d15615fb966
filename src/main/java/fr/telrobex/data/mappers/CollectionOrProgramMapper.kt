/*
 * Turns a network Item into a domain VideoItemEntity, taking a value from the item's nested
 * program when one exists and falling back to the item's own field. mapImages runs twice, once for
 * the program images and once for the item images, so the entity carries both sets separately.
 */
package fr.telrobex.data.mappers

import fr.telrobex.data.data_entities.video.Image
import fr.telrobex.data.data_entities.video.Item
import fr.telrobex.domain.entities.video.UrlsEntity
import fr.telrobex.domain.entities.video.VideoItemEntity
import fr.telrobex.domain.entities.video.VideoUniverseImageEntity
import javax.inject.Inject

class CollectionOrProgramMapper @Inject constructor() {

    /**
     * Without a program, programPath and description fall back to the item's values, but
     * programSynopsis and programLabel stay null. nextEpisodes is always left null here.
     */
    fun mapItems(item: Item): VideoItemEntity {
        val program = item.program
        // programId takes the program id when a program exists, but idItem always keeps the item's
        // own id.
        return VideoItemEntity(
            programId = if (program != null) program.id else item.id,
            type = item.type,
            title = item.title,
            episodeTitle = item.episodeTitle,
            integralLabel = item.label,
            programPath = program?.programPath ?: item.programPath,
            programSynopsis = program?.synopsis,
            programLabel = program?.label,
            collectionSubtitle = item.subtitle,
            description = program?.description ?: item.description,
            duration = item.duration,
            broadcastBeginDate = item.beginDate,
            broadcastEndDate = item.end_date,
            programImages = mapImages(program?.images),
            images = mapImages(item.images),
            si_id = item.siId,
            categoryLabel = item.category?.label,
            ratingCSA = item.ratingCsa,
            id_factory = item.markerPiano?.additionalProperties?.videoFactoryId,
            idItem = item.id,
            nextEpisodes = null
        )
    }

    /**
     * A null source list gives null, not an empty list. Each Image becomes one entity, with its
     * eight width urls copied field by field.
     */
    private fun mapImages(from: List<Image>?): List<VideoUniverseImageEntity>? = from?.map {
        VideoUniverseImageEntity(
            type = it.type,
            urls = UrlsEntity(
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
}
