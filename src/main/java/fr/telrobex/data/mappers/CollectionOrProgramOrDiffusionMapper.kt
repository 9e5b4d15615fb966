/*
 * Turns one API item into a VideoItemEntity. For several fields it chooses between the item's own
 * values and those of its attached program, and it converts each image together with its
 * width-keyed URLs. It keeps no state, so one instance can serve any number of calls. nextEpisodes
 * is always null here, whereas EditorializedReplaysMapper fills it from neighbouring items in the
 * same section.
 */
package fr.telrobex.data.mappers

import fr.telrobex.data.data_entities.video.Image
import fr.telrobex.data.data_entities.video.Item
import fr.telrobex.domain.entities.video.UrlsEntity
import fr.telrobex.domain.entities.video.VideoItemEntity
import fr.telrobex.domain.entities.video.VideoUniverseImageEntity

import javax.inject.Inject

class CollectionOrProgramOrDiffusionMapper @Inject constructor() {

    /**
     * Program fields win for programId and programPath. programSynopsis prefers the item's own description
     * and falls back to the program's. Description comes only from the program's synopsis. idItem
     * always keeps the item's id, even when programId comes from the program.
     */
    fun mapItems(item: Item) = with(item) {
        VideoItemEntity(
            programId = program?.id ?: id,
            type = type,
            title = title,
            episodeTitle = episodeTitle,
            integralLabel = label,
            programPath = program?.programPath ?: programPath,
            programSynopsis = description ?: program?.description,
            programLabel = program?.label,
            collectionSubtitle = subtitle,
            description = program?.synopsis,
            duration = duration,
            broadcastBeginDate = beginDate,
            broadcastEndDate = end_date,
            programImages = mapImages(program?.images),
            images = mapImages(images),
            si_id = siId,
            categoryLabel = category?.label,
            ratingCSA = ratingCsa,
            id_factory = markerPiano?.additionalProperties?.videoFactoryId,
            idItem = id,
            nextEpisodes = null
        )
    }

    /**
     * A null list maps to null rather than to an empty list, and an empty list stays empty. Each
     * image keeps its type, and its eight width URLs are copied one to one into UrlsEntity.
     */
    private fun mapImages(from: List<Image>?) = from?.map {
        VideoUniverseImageEntity(
            type = it.type,
            urls = with(it.urls) {
                UrlsEntity(
                    w150 = w150,
                    w265 = w265,
                    w300 = w300,
                    w400 = w400,
                    w450 = w450,
                    w800 = w800,
                    w1024 = w1024,
                    w2500 = w2500
                )
            }
        )
    }
}
