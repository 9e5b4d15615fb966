/*
 * Converts a list of video universes into numbered sections of VideoItemEntity, and gives each
 * item up to four neighbouring items from its own section as nextEpisodes. mapFrom numbers the
 * sections and mapItems fills each item's fields. mapNextItems picks the neighbours by the item's
 * position and by whether it has an episode, then converts them with mapNextVideoItem. Images go
 * through mapImages, which turns a null list into null. Compared with
 * CollectionOrProgramOrDiffusionMapper, description here prefers the program's value,
 * programSynopsis comes from the program's synopsis, and idItem is always null.
 */
package fr.telrobex.data.mappers

import fr.telrobex.data.data_entities.video.Image
import fr.telrobex.data.data_entities.video.Item
import fr.telrobex.data.data_entities.video.VideoUniverse
import fr.telrobex.domain.commons.Mapper
import fr.telrobex.domain.entities.video.EditorializedReplaysEntity
import fr.telrobex.domain.entities.video.EditorializedReplaysListEntity
import fr.telrobex.domain.entities.video.NextVideoItemEntity
import fr.telrobex.domain.entities.video.UrlsEntity
import fr.telrobex.domain.entities.video.VideoItemEntity
import fr.telrobex.domain.entities.video.VideoUniverseImageEntity

import javax.inject.Inject

open class EditorializedReplaysMapper @Inject constructor() :
    Mapper<List<VideoUniverse>, EditorializedReplaysListEntity>() {

    /**
     * Sections are numbered from 1. With three universes, the second gets categoryIndex 2
     * and categoryCount 3.
     */
    override fun mapFrom(from: List<VideoUniverse>): EditorializedReplaysListEntity {
        return EditorializedReplaysListEntity(from.mapIndexed { index, universe ->
            EditorializedReplaysEntity(
                label = universe.label,
                items = mapItems(universe.items),
                categoryCount = from.size,
                categoryIndex = index + 1
            )
        })
    }

    /**
     * The whole section list and the item's index go to mapNextItems, so neighbours always come
     * from the same section.
     */
    private fun mapItems(from: List<Item>) = from.mapIndexed { index, item ->
        with(item) {
            VideoItemEntity(
                programId = program?.id ?: id,
                type = type,
                title = title,
                episodeTitle = episodeTitle,
                integralLabel = label,
                programPath = program?.programPath ?: programPath,
                programSynopsis = program?.synopsis,
                programLabel = program?.label,
                collectionSubtitle = subtitle,
                description = program?.description ?: description,
                duration = duration,
                broadcastBeginDate = beginDate,
                broadcastEndDate = end_date,
                programImages = mapImages(program?.images),
                images = mapImages(images),
                si_id = siId,
                categoryLabel = category?.label,
                ratingCSA = ratingCsa,
                id_factory = markerPiano?.additionalProperties?.videoFactoryId,
                idItem = null,
                nextEpisodes = mapNextItems(from, index)
            )
        }
    }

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

    private fun mapNextItems(
        items: List<Item>,
        selectedIndex: Int,
    ): List<NextVideoItemEntity>? {
        return when {
            // An item with an episode looks forward. With six items, index 2 gives items 3, 4 and
            // 5, and the last index gives an empty list rather than null.
            items[selectedIndex].episode != null && items.size != 1 -> {
                val subList = items.drop(selectedIndex + 1).take(4)
                subList.map { mapNextVideoItem(it) }
            }

            // A lone item has no neighbours and gets null, whether or not it has an episode.
            items.size == 1 -> null

            // Without an episode, the first item still looks forward, to items 1 to 4.
            selectedIndex == 0 -> {
                val subList = items.drop(1).take(4)
                subList.map { mapNextVideoItem(it) }
            }

            // Beyond index 3, an item takes the four items just before it, nearest first: index 5
            // gives items 4, 3, 2 and 1.
            selectedIndex > 3 -> {
                val subList = items.slice(IntRange(selectedIndex - 4, selectedIndex - 1))
                subList.asReversed().map { mapNextVideoItem(it) }
            }

            else -> {
                // Indexes 1 to 3 take every earlier item, nearest first: index 2 gives items 1 and
                // 0.
                val subList = items.slice(IntRange(0, selectedIndex - 1))
                subList.asReversed().map { mapNextVideoItem(it) }
            }
        }
    }

    /**
     * Here programPath comes only from the program and programSynopsis only from the item's synopsis,
     * with no fallback either way.
     */
    private fun mapNextVideoItem(it: Item) = NextVideoItemEntity(
        id = it.program?.id ?: it.id,
        type = it.type,
        title = it.title,
        episodeTitle = it.episodeTitle,
        integralLabel = it.label,
        programPath = it.program?.programPath,
        programSynopsis = it.synopsis,
        programLabel = it.program?.label,
        collectionSubtitle = it.subtitle,
        description = it.program?.description ?: it.description,
        duration = it.duration,
        broadcastBeginDate = it.beginDate,
        broadcastEndDate = it.end_date,
        programImages = mapImages(it.program?.images),
        images = mapImages(it.images),
        si_id = it.siId,
        categoryLabel = it.category?.label,
        ratingCSA = it.ratingCsa
    )

}
