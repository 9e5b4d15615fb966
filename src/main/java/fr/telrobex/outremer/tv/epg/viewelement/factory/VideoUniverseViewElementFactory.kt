/*
 * Converts VideoUniverseEntity lists into one of two screen sections, each keeping the universe's
 * category index and count. Universe elements carry the label and their items from the typed-list
 * conversion, which splits items into poster and thumbnail cells. Carousel blocks carry no label
 * and use the carousel conversion, where every kept item gets a poster. All item filtering happens
 * in VideoItemViewElementFactory.
 */
package fr.telrobex.outremer.tv.epg.viewelement.factory

import fr.telrobex.domain.entities.video.VideoUniverseEntity
import fr.telrobex.outremer.tv.epg.viewelement.model.CarouselBlocViewElement
import fr.telrobex.outremer.tv.epg.viewelement.model.VideoUniverseViewElement
import javax.inject.Inject

class VideoUniverseViewElementFactory @Inject constructor(
    private val videoItemViewElementFactory: VideoItemViewElementFactory
) {
    /**
     * One element per universe, in input order.
     */
    fun generateVideoUniverseViewElementList(videoUniverseEntityList: List<VideoUniverseEntity>): List<VideoUniverseViewElement> {
        return videoUniverseEntityList.map { generateVideoUniverseViewElement(it) }
    }

    /**
     * One carousel block per universe, in input order.
     */
    fun generateCarouselBlocViewElementList(videoUniverseEntityList: List<VideoUniverseEntity>): List<CarouselBlocViewElement> {
        return videoUniverseEntityList.map { generateCarouselBlocViewElement(it) }
    }

    /**
     * Items of types other than collection, program, integral, video or extract are dropped from
     * videoItemViewElements.
     */
    fun generateVideoUniverseViewElement(videoUniverseEntity: VideoUniverseEntity): VideoUniverseViewElement {
        return VideoUniverseViewElement(
            label = videoUniverseEntity.label,
            categoryIndex = videoUniverseEntity.categoryIndex,
            categoryCount = videoUniverseEntity.categoryCount,
            videoItemViewElements = videoItemViewElementFactory.generateVideoItemViewElement(videoUniverseEntity.items)
        )
    }

    /**
     * No label is passed to the block. Item titles come from programLabel or title, depending on
     * type.
     */
    private fun generateCarouselBlocViewElement(videoUniverseEntity: VideoUniverseEntity): CarouselBlocViewElement {
        return CarouselBlocViewElement(
            categoryIndex = videoUniverseEntity.categoryIndex,
            categoryCount = videoUniverseEntity.categoryCount,
            carouselViewElements = videoItemViewElementFactory.generateCarouselViewElement(videoUniverseEntity.items)
        )
    }
}
