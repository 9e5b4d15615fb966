/*
 * Turns VideoItemEntity lists into view elements for two layouts. In the typed list, collection
 * and program items become poster cells, and integral, video and extract items become 16x9
 * thumbnail cells with label, broadcast date and minutes. In the carousel, every handled type
 * becomes a poster cell. In both layouts, items of any other type are left out, the input order is
 * kept, and each kept item also carries the result of the mapper's mapItem.
 */
package fr.telrobex.outremer.tv.epg.viewelement.factory

import fr.telrobex.domain.entities.video.VideoItemEntity
import fr.telrobex.domain.entities.video.VideoUniverseImageEntity
import fr.telrobex.domain.utils.TYPE
import fr.telrobex.outremer.mappers.CollectionAndProgramEntityModelMapper
import fr.telrobex.outremer.tv.epg.viewelement.model.VideoItemViewElement
import fr.telrobex.outremer.tv.epg.viewelement.model.VideoItemViewElement.CarouselViewElement
import fr.telrobex.outremer.tv.epg.viewelement.model.VideoItemViewElement.CollectionOrProgramItemViewElement
import fr.telrobex.outremer.tv.epg.viewelement.model.VideoItemViewElement.IntegralOrVideoOrExtractItemViewElement
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject

class VideoItemViewElementFactory @Inject constructor(
    private val collectionAndProgramEntityModelMapper: CollectionAndProgramEntityModelMapper
) {

    /**
     * These keys are matched against each image's type to pick the URL.
     */
    companion object {
        private const val POSTER = "vignette_3x4"
        private const val VIGNETTE = "vignette_16x9"
    }

    /**
     * The output can be shorter than the input, because only the five listed types produce an
     * element.
     */
    fun generateVideoItemViewElement(videoItemEntityList: List<VideoItemEntity>): List<VideoItemViewElement> {
        val list = mutableListOf<VideoItemViewElement>()
        videoItemEntityList.forEach { item ->
            if (item.type == TYPE.COLLECTION.type || item.type == TYPE.PROGRAM.type) {
                list.add(
                    CollectionOrProgramItemViewElement(
                        item.programLabel,
                        getImage(item.images, POSTER),
                        item.type,
                        collectionAndProgramEntityModelMapper.mapItem(item)
                    )
                )
            } else if (item.type == TYPE.INTEGRAL.type || item.type == TYPE.VIDEO.type
                || item.type == TYPE.EXTRACT.type
            ) {
                // The date is formatted as dd/MM, or null when no broadcast date exists. Duration
                // becomes whole minutes as text, e.g. 125 gives "2", or an empty string when
                // duration is null.
                list.add(
                    IntegralOrVideoOrExtractItemViewElement(
                        item.title,
                        getImage(item.images, VIGNETTE),
                        item.type,
                        collectionAndProgramEntityModelMapper.mapItem(item),
                        item.integralLabel,
                        item.broadcastBeginDate?.let { getBroadcastDate(it) },
                        item.duration?.div(60)?.toString().orEmpty()
                    )
                )
            }
        }
        return list
    }

    /**
     * Unlike the typed list, video-like items here also use the 3x4 poster rather than the 16x9
     * thumbnail.
     */
    fun generateCarouselViewElement(videoItemEntityList: List<VideoItemEntity>): List<CarouselViewElement> {
        val list = mutableListOf<CarouselViewElement>()
        videoItemEntityList.forEach { item ->
            val title = when {
                item.type == TYPE.COLLECTION.type || item.type == TYPE.PROGRAM.type -> {
                    item.programLabel
                }
                item.type == TYPE.INTEGRAL.type || item.type == TYPE.VIDEO.type || item.type == TYPE.EXTRACT.type -> {
                    item.title
                }
                else -> {
                    null
                }
            }

            // A null title, always the case for an unlisted type, leaves the item out.
            if (title != null) {
                list.add(
                    CarouselViewElement(
                        title,
                        getImage(item.images, POSTER),
                        item.type,
                        collectionAndProgramEntityModelMapper.mapItem(item)
                    )
                )
            }
        }
        return list
    }

    /**
     * The timestamp is in seconds. SimpleDateFormat formats in the device's default time zone, and
     * a new formatter is made on each call.
     */
    private fun getBroadcastDate(timestamp: Long): String {
        val date = Date(timestamp * 1000) // seconds to millis
        val formatter = SimpleDateFormat("dd/MM")
        return formatter.format(date)
    }

    /**
     * The whole list is scanned and the last matching entry wins, taking its w400 URL. The result
     * is an empty string when the list is null or has no match.
     */
    private fun getImage(images: List<VideoUniverseImageEntity>?, type: String): String {
        var image: String = ""
        images?.forEach { if (it.type == type) image = it.urls.w400.orEmpty() }
        return image
    }
}
