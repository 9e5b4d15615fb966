/*
 * Converts a list of video universes into a domain list entity, giving each universe its mapped
 * items, the total number of universes and its 1-based position. Items are mapped with no
 * related-episode list and an id chosen by item type. Their image lists never come out null.
 */
package fr.telrobex.data.mappers

import fr.telrobex.data.data_entities.video.Image
import fr.telrobex.data.data_entities.video.Item
import fr.telrobex.data.data_entities.video.VideoUniverse
import fr.telrobex.domain.commons.Mapper
import fr.telrobex.domain.entities.video.UrlsEntity
import fr.telrobex.domain.entities.video.VideoItemEntity
import fr.telrobex.domain.entities.video.VideoUniverseEntity
import fr.telrobex.domain.entities.video.VideoUniverseImageEntity
import fr.telrobex.domain.entities.video.VideoUniverseListEntity
import fr.telrobex.domain.utils.TYPE
import javax.inject.Inject

class VideoUniverseMapper @Inject constructor() :
    Mapper<List<VideoUniverse>, VideoUniverseListEntity>() {

    /**
     * Each universe carries from.size and index + 1, so with three universes the second one gets 3
     * and 2.
     */
    override fun mapFrom(from: List<VideoUniverse>) = VideoUniverseListEntity(
        from.mapIndexed { index, universe ->
            VideoUniverseEntity(
                universe.id,
                universe.label,
                mapItems(universe.items),
                from.size,
                index + 1
            )
        }
    )

    private fun mapItems(from: List<Item>): List<VideoItemEntity> {
        // Here the item's own program path comes before the program's, the reverse of the order in
        // ProgramReplaysMapper.
        return from.map { item ->
            val id = when (item.type) {
                TYPE.COLLECTION.type, TYPE.PROGRAM.type ->  item.id
                TYPE.INTEGRAL.type, TYPE.VIDEO.type -> item.program?.id
                TYPE.EXTRACT.type -> item.program?.id
                else -> 0
            }
            // idItem always keeps the item's own id, whatever id was chosen above.
            VideoItemEntity(
                id,
                item.type,
                item.title,
                item.episodeTitle,
                item.label,
                item.programPath ?: item.program?.programPath,
                item.synopsis,
                item.program?.label,
                item.subtitle,
                item.description,
                item.duration,
                item.beginDate,
                item.end_date,
                mapImages(item.program?.images),
                mapImages(item.images),
                item.siId,
                item.category?.label,
                item.ratingCsa,
                id_factory = item.markerPiano?.additionalProperties?.videoFactoryId,
                idItem = item.id,
                nextEpisodes = null)
        }
    }

    /**
     * A null image list becomes an empty list, so both image fields of every mapped item are
     * non-null.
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
    } ?: emptyList()
}
