/*
 * Converts VideoItemEntity lists into slider and carousel elements, choosing both the element kind
 * and the image by the item's type string. Collections and programs use their program label and
 * the 3x4 image. Integrals, videos and extracts use their title and, in the slider, the 16x9
 * image, together with date and duration text. Any other type is dropped. Every kept item also
 * carries the model produced by the injected mapper.
 */
package fr.telrobex.presentation.tv.epg.viewelement.factory

import fr.telrobex.domain.entities.video.VideoItemEntity
import fr.telrobex.domain.entities.video.VideoUniverseImageEntity
import fr.telrobex.domain.utils.TYPE
import fr.telrobex.presentation.mappers.CollectionOrProgramOrDiffusionEntityModelMapper
import fr.telrobex.presentation.tv.epg.viewelement.model.VideoItemViewElement
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject

class VideoItemViewElementFactoryImpl @Inject constructor(
    private val collectionOrProgramOrDiffusionEntityModelMapper: CollectionOrProgramOrDiffusionEntityModelMapper
) : VideoItemViewElementFactory {
    override fun generateVideoItemViewElement(videoItemEntityList: List<VideoItemEntity>): List<VideoItemViewElement> {
        // mapNotNull drops items of unlisted types and keeps the order of the others.
        return videoItemEntityList.mapNotNull {
            if (it.type == TYPE.COLLECTION.type || it.type == TYPE.PROGRAM.type) {
                VideoItemViewElement.CollectionOrProgramItemViewElement(
                    it.programLabel,
                    getImage(it.images, POSTER),
                    it.type,
                    collectionOrProgramOrDiffusionEntityModelMapper.mapItem(it),
                )
            } else if (it.type == TYPE.INTEGRAL.type || it.type == TYPE.VIDEO.type || it.type == TYPE.EXTRACT.type) {
                VideoItemViewElement.IntegralOrVideoOrExtractItemViewElement(
                    title = it.title,
                    image = getImage(it.images, VIGNETTE),
                    type = it.type,
                    item = collectionOrProgramOrDiffusionEntityModelMapper.mapItem(it),
                    integralLabel = it.integralLabel,
                    date = it.broadcastBeginDate?.let { timestamp ->
                        getBroadcastDate(timestamp)
                    },
                    duration = it.duration?.let { duration -> (duration / 60).toString() },
                )
            } else {
                null
            }
        }
    }

    override fun generateCarouselViewElement(videoItemEntityList: List<VideoItemEntity>): List<VideoItemViewElement.CarouselViewElement> {
        return videoItemEntityList.mapNotNull { videoItem ->
            val title = when {
                videoItem.type == TYPE.COLLECTION.type || videoItem.type == TYPE.PROGRAM.type -> videoItem.programLabel
                videoItem.type == TYPE.INTEGRAL.type || videoItem.type == TYPE.VIDEO.type || videoItem.type == TYPE.EXTRACT.type -> videoItem.title
                else -> null
            }
            // Items with a null title are dropped, both unlisted types and listed types whose
            // label or title is null.
            title?.let {
                VideoItemViewElement.CarouselViewElement(
                    title = title,
                    image = getImage(videoItem.images, POSTER),
                    type = videoItem.type,
                    item = collectionOrProgramOrDiffusionEntityModelMapper.mapItem(
                        videoItem
                    )
                )
            }
        }
    }

    private fun getBroadcastDate(timestamp: Long): String {
        // The timestamp is in seconds. It is formatted as day/month in the default locale and time
        // zone. A new formatter is created on each call.
        val sdf = SimpleDateFormat("dd/MM")
        val netDate = Date(timestamp * 1000)
        return sdf.format(netDate)
    }

    private fun getImage(
        images: List<VideoUniverseImageEntity>?,
        type: String
    ): String {
        // The loop does not stop at the first match, so the last image of the requested type wins.
        // No match, a null list or a null w400 URL all give an empty string.
        var poster = ""
        images?.forEach {
            if (it.type == type) {
                poster = it.urls.w400 ?: ""
            }
        }
        return poster
    }

    companion object {
        private const val POSTER = "vignette_3x4"
        private const val VIGNETTE = "vignette_16x9"
    }
}
