/*
 * Builds category-level elements from VideoUniverseEntity lists, producing one element per entity
 * in the same order. The items are delegated to VideoItemViewElementFactory: the slider variant
 * keeps the label and uses slider items, while the carousel bloc has no title and uses carousel
 * items. Both variants set fromDirect and isVisibilityTracked to false.
 */
package fr.telrobex.presentation.tv.epg.viewelement.factory

import fr.telrobex.domain.entities.video.VideoUniverseEntity
import fr.telrobex.presentation.tv.epg.viewelement.model.CarouselBlocViewElement
import fr.telrobex.presentation.tv.epg.viewelement.model.VideoUniverseViewElement
import javax.inject.Inject

class VideoUniverseViewElementFactory @Inject constructor(
    private val videoItemViewElementFactory: VideoItemViewElementFactory,
) {
    fun generateVideoUniverseViewElementList(
        videoUniverseEntityList: List<VideoUniverseEntity>,
    ): List<VideoUniverseViewElement> =
        videoUniverseEntityList.map {
            generateVideoUniverseViewElement(it)
        }

    fun generateCarouselBlocViewElementList(
        videoUniverseEntityList: List<VideoUniverseEntity>,
    ): List<CarouselBlocViewElement> =
        videoUniverseEntityList.map {
            generateCarouselBlocViewElement(it)
        }

    /**
     * The category index and count are copied unchanged, so callers see the positions given by the
     * entity.
     */
    fun generateVideoUniverseViewElement(videoUniverseEntity: VideoUniverseEntity): VideoUniverseViewElement =
        VideoUniverseViewElement(
            title = videoUniverseEntity.label,
            categoryIndex = videoUniverseEntity.categoryIndex,
            categoryCount = videoUniverseEntity.categoryCount,
            fromDirect = false,
            sliderItems = videoItemViewElementFactory.generateVideoItemViewElement(videoUniverseEntity.items),
            isVisibilityTracked = false,
        )

    /**
     * Only the carousel items and the category position are carried over, and the label is not
     * used.
     */
    private fun generateCarouselBlocViewElement(videoUniverseEntity: VideoUniverseEntity): CarouselBlocViewElement =
        CarouselBlocViewElement(
            categoryIndex = videoUniverseEntity.categoryIndex,
            categoryCount = videoUniverseEntity.categoryCount,
            fromDirect = false,
            sliderItems = videoItemViewElementFactory.generateCarouselViewElement(
                videoUniverseEntity.items
            ),
            isVisibilityTracked = false,
        )
}
