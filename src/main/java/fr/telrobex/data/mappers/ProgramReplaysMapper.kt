/*
 * Maps a program's replay response into a domain entity holding its cursor, type and video items.
 * Items without an siId are dropped first. Each remaining item is then mapped with program-level
 * fields preferred over its own. Each item also gets up to four related items, picked by its
 * position in that filtered list, so every index refers to the filtered list and not to the raw
 * items.
 */
package fr.telrobex.data.mappers

import fr.telrobex.data.data_entities.video.Image
import fr.telrobex.data.data_entities.video.Item
import fr.telrobex.data.data_entities.video.Replays
import fr.telrobex.data.data_entities.video.Cursor
import fr.telrobex.domain.commons.Mapper
import fr.telrobex.domain.entities.video.CursorEntity
import fr.telrobex.domain.entities.video.NextVideoItemEntity
import fr.telrobex.domain.entities.video.ProgramReplaysEntity
import fr.telrobex.domain.entities.video.UrlsEntity
import fr.telrobex.domain.entities.video.VideoItemEntity
import fr.telrobex.domain.entities.video.VideoUniverseImageEntity
import javax.inject.Inject

class ProgramReplaysMapper @Inject constructor() : Mapper<Replays, ProgramReplaysEntity>() {

    override fun mapFrom(from: Replays) =
        ProgramReplaysEntity(mapCursor(from.cursor), from.type, mapItems(from.items))

    private fun mapCursor(from: Cursor) = CursorEntity(from.count, from.type)

    private fun mapItems(from: List<Item>): List<VideoItemEntity> {
        val notNullableItems = from.filter { item -> item.siId != null }

        // Program id, program path and program description win over the item's own when present;
        // the program description is used only when it is non-empty.
        return notNullableItems.mapIndexed { index, item ->
            VideoItemEntity(
                item.program?.id ?: item.id,
                item.type,
                item.title,
                item.episodeTitle,
                item.program?.label,
                item.program?.programPath ?: item.programPath,
                item.program?.synopsis,
                item.label,
                item.subtitle,
                item.program?.description.takeIf { !it.isNullOrEmpty() } ?: item.description,
                item.duration,
                item.beginDate,
                item.end_date,
                mapImages(item.program?.images),
                mapImages(item.images),
                item.siId,
                item.category?.label,
                item.ratingCsa,
                item.markerPiano?.additionalProperties?.videoFactoryId,
                nextEpisodes = mapNextItems(notNullableItems, index))
        }
    }

    /**
     * Returns null for a null image list, whereas the VideoUniverseMapper version returns an empty
     * list.
     */
    private fun mapImages(from: List<Image>?) = from?.map { fromImage ->
        VideoUniverseImageEntity(
            fromImage.type,
            with(fromImage) {
                UrlsEntity(
                    urls.w150,
                    urls.w265,
                    urls.w300,
                    urls.w400,
                    urls.w450,
                    urls.w800,
                    urls.w1024,
                    urls.w2500
                )
            })
    }

    // Episodes get the following items; otherwise the preceding ones are used, nearest first.
    private fun mapNextItems(from: List<Item>, index: Int): List<NextVideoItemEntity>? {
        // For an item with an episode, takes up to four following items: with five items and index
        // 1 it gets items 2, 3 and 4. For the last item, drop yields an empty list, which is
        // returned as is, so the backward fallback below is never reached for episodes.
        if (from[index].episode != null) {
            val nextItems = if (from.size == 1) null else
                from
                    .drop(index + 1)
                    .take(4).map { nextVideoItem ->
                        mapNextVideoItem(nextVideoItem)
                    }
            if (nextItems != null) {
                return nextItems
            }
        }
        // A single item has no neighbours, so it gets null rather than an empty list.
        if (from.size == 1) {
            return null
        }

        // For items without an episode, the first item gets the next four. From index 4 on, an
        // item gets the four before it, nearest first, so index 6 gives 5, 4, 3, 2. Between these,
        // it gets all earlier items reversed, so index 2 gives 1, 0.
        return if (index == 0)
            from.drop(1).take(4).map { nextVideoItem ->
                mapNextVideoItem(nextVideoItem)
            }
        else if (index > 3)
            from.slice(index - 4 until index).reversed().map { nextVideoItem ->
                mapNextVideoItem(nextVideoItem)
            }
        else
            from.subList(0, index).reversed().map { nextVideoItem ->
                mapNextVideoItem(nextVideoItem)
            }
    }

    /**
     * Unlike mapItems, the program path here comes only from the program. A non-null but empty
     * program description still wins over the item's own.
     */
    private fun mapNextVideoItem(it: Item) = NextVideoItemEntity(
        it.program?.id ?: it.id,
        it.type,
        it.title,
        it.episodeTitle,
        it.label,
        it.program?.programPath,
        it.synopsis,
        it.program?.label,
        it.subtitle,
        it.program?.description ?: it.description,
        it.duration,
        it.beginDate,
        it.end_date,
        mapImages(it.program?.images),
        mapImages(it.images),
        it.siId,
        it.category?.label,
        it.ratingCsa
    )
}
